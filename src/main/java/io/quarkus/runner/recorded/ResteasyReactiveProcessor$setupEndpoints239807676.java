/*
 * Registers REST endpoint plumbing for one startup step by building a resource factory for each of
 * eight resource classes and an invoker for each of 72 endpoint methods, then storing all of them
 * in the shared StartupContext. deploy names the step and hands off to deploy_0 with an empty
 * argument array, which deploy_0 never reads. deploy_0 reads a BeanContainer that an earlier step
 * put into the same context, then writes 80 values under keys ending in :1 through :80. The
 * context is the only state shared with other steps, so this task must run after the bean
 * container step and before any code that looks up these keys.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Implements StartupTask, so the startup sequence enters through deploy. The class holds no
 * fields, and all of its work is reads from and writes to the StartupContext it is given.
 */
public class ResteasyReactiveProcessor$setupEndpoints239807676 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        // The step name is set before any recorder call, so it is already in place for the whole
        // of deploy_0. Any other step that runs afterwards must set its own name.
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupEndpoints");
        // The argument array is built fresh and is empty. deploy_0 accepts it but reads none of
        // its slots, so passing a different array would change nothing here.
        deploy_0(context, $quarkus$createArray());
    }

    /**
     * The work runs in strict order: read the bean container, then write keys :1 to :80 one at a
     * time. An exception from any recorder call stops the method, leaving only the keys written so
     * far in the context and none of the later ones.
     */
    public void deploy_0(StartupContext context, Object[] arguments) {
        // One recorder instance serves every factory and invoker call below. It is local to this
        // call, so nothing about it outlives deploy_0 except the values it returns, which go into
        // the context.
        ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
        // This value is read from the context, not created here. It must already be stored under
        // this exact key by the bean container step, so that step has to run before this task.
        BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey:ArcProcessor$notifyBeanContainerListeners1304312071:1");
        // Each resource class gets exactly one factory, always
        // stored just before the invokers of its methods.
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:1", recorder.factory("org.apache.polaris.service.catalog.api.IcebergRestOAuth2Api", beanContainer));
        // Unlike factory, invoker gets only a class name string and no bean container. The invoker
        // class is named as the resource class, then $quarkusrestinvoker$, then the method name
        // and a suffix. This resource has just this one invoker, so the next key, :3, already
        // belongs to another resource.
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:2", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestOAuth2Api$quarkusrestinvoker$getToken_f6dd65d68bbb7be8bc087c1c82d2d2a56984933f"));
        // The principals resource takes key :3 for its factory and keys :4 to :13 for its ten
        // method invokers. The factory receives the same beanContainer instance as every other
        // factory in this method.
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:3", recorder.factory("org.apache.polaris.service.admin.api.PolarisPrincipalsApi", beanContainer));
        // The invokers of one resource sit on consecutive keys, so within this group the counter
        // runs without gaps from :4 up to :13.
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:4", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$deletePrincipal_3869270260295319fecfb2f6e69be1799e838135"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:5", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$revokePrincipalRole_a284375dce8d41e9092687a52e44a98ae035692b"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:6", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$getPrincipal_0225b245f6d5b4fdde5cfdce215f1ba9d5f49534"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:7", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$listPrincipalRolesAssigned_a845f50820a65090273892d784a1ab568cf79743"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:8", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$listPrincipals_5e1d76bfb3faf3df852e6c2b5e4dfb4f3205a59d"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:9", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$createPrincipal_4dcd9bb3353a54e712d4ffedba439ccf0af186a6"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:10", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$resetCredentials_314362ee427d72c0322341728808ee6e191bc5c7"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:11", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$rotateCredentials_c22db70612c18af617b98955d9ffa31d66ac3da9"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:12", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$assignPrincipalRole_cf154098463428eb81f634bb139ea65e778e39cf"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:13", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalsApi$quarkusrestinvoker$updatePrincipal_6d2b068e02ca9bde6ce3aad7fc6aed59900ed817"));
        // Largest group: factory at :14, then 25 invokers on keys :15 through :39. Counting from
        // the factory key, the n-th invoker of this resource is at key 14 + n, so the first,
        // dropNamespace, is at :15 and the last, updateTable, is at :39.
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:14", recorder.factory("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi", beanContainer));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:15", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$dropNamespace_1e426e84284b9b9c2a418f104b0e0acac2cec571"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:16", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$dropTable_f8afe96d76197d562e02a399d377601be5d98efd"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:17", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$dropView_8b05c4492a9ed36bdf3a9b26824d1959605cac86"));
        // The configuration resource has a single endpoint, so its factory at :40 and its one
        // invoker at :41 take just two keys. The next factory follows at :42.
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:18", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$listNamespaces_abf3641e94c1ed60e1126ec48fa8e63727d8ef1d"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:19", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$listTables_0bc70363e15f5f7ed80b3a27d41fd8fd6c707b93"));
        // Principal-role endpoints: factory at :42, then nine invokers on keys :43 to :51.
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:20", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$listViews_384edfed0ee47f24eb59bcc7cd416a0dddd70b74"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:21", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$loadCredentials_118ead1cf5a9dde96b3a87cae6c5d15ae58c8f06"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:22", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$loadNamespaceMetadata_f2ba208b2745417e66d037736934651e6fea12c2"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:23", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$loadTable_56b49d5a1874f2749e5229d18bb00aeb8fe7fdc8"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:24", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$loadView_d5fff3aacc446846eb9ee060dafd41bcfe4365c5"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:25", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$namespaceExists_b976ebbecab10e1c15485774a7f7ea817bba0419"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:26", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$tableExists_41cf0dd4f630c100257424601fb297e6724f3d4f"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:27", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$viewExists_1eb92fa54811cf2f43c5fed18dedf1031ea1c09a"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:28", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$commitTransaction_aed7f30c1b88ba6d22786ae4e58e0d0cea52ca3a"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:29", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$createNamespace_c8574a4d4e1460a5c4e7917c1b4a8f9a89ead5e4"));
        // Catalog administration resource: factory at :52, then 14 invokers on keys :53 to :66.
        // This covers both catalog and catalog-role methods, which all share this one factory.
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:30", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$createTable_01f5a1bd6d7815fd3314a553161c943c8cd03101"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:31", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$createView_cee48cfc0c337c78977569e0ba29914e75351e34"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:32", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$registerTable_a0431671f65006b371310d13fe01707b955d7093"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:33", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$renameTable_c3539e656e4d0d407236da26060fdfabb8d0a0d7"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:34", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$renameView_a013d1f5d550ba5989aff78202fe5868b5f128cc"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:35", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$replaceView_f0fa266bb897158a3358dd7848662286598e5e06"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:36", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$reportMetrics_d2e6859a7885a0beac90a60758198abe914e027b"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:37", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$sendNotification_a2b6fc25c2f3e74da922e3431d2879ea272dbafc"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:38", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$updateProperties_c6e5a3ae5020bd4269e8f59ae33555b99c23838b"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:39", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestCatalogApi$quarkusrestinvoker$updateTable_2ee3e1f91f11ac264e519922f9f680c00467dedf"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:40", recorder.factory("org.apache.polaris.service.catalog.api.IcebergRestConfigurationApi", beanContainer));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:41", recorder.invoker("org.apache.polaris.service.catalog.api.IcebergRestConfigurationApi$quarkusrestinvoker$getConfig_75ce99c2f0d029469587e618de1462ffd3a24c9e"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:42", recorder.factory("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi", beanContainer));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:43", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$deletePrincipalRole_1d60a87a376be62923f666ab1d59c879c2744f32"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:44", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$revokeCatalogRoleFromPrincipalRole_cbbceb2bb9a79b78178436af3046c368e8d39258"));
        // Generic-table resource: factory at :67, then four invokers on :68 to :71.
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:45", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$getPrincipalRole_f51259748d0590946dbf5665b05ea93a3a94c40b"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:46", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$listAssigneePrincipalsForPrincipalRole_22bd75c156fe0a8f5eab48da833ddaa34dca3734"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:47", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$listCatalogRolesForPrincipalRole_1f7115dc4ff79343db185b0cc97bf13518836474"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:48", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$listPrincipalRoles_02ffb893b95306e469b6f522501aca52310cda19"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:49", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$createPrincipalRole_26799d866f5c09462ac835871e31ae03d5f034c5"));
        // Policy resource: factory at :72, then eight invokers on :73 to :80. Overall the count
        // works out as 8 factories plus 1 + 10 + 25 + 1 + 9 + 14 + 4 + 8 = 72 invokers, or 80
        // keys.
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:50", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$assignCatalogRoleToPrincipalRole_cb42bea3e872556d80b96ed18a291ee395b27265"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:51", recorder.invoker("org.apache.polaris.service.admin.api.PolarisPrincipalRolesApi$quarkusrestinvoker$updatePrincipalRole_33fe6fd43c6e5c0c52dcbaa2fd5cd0a4dfad2a18"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:52", recorder.factory("org.apache.polaris.service.admin.api.PolarisCatalogsApi", beanContainer));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:53", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$deleteCatalog_560138959cbdcf0121797b6d61f3c9addc8674d5"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:54", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$deleteCatalogRole_75b77c780c902c35a4b3676dc07b5e5559f6ea3b"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:55", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$getCatalog_d76da6d8c39b2e22d41a96738bcdb76ba088702b"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:56", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$getCatalogRole_f2bd8d10175e17639b096987d85936c4b919710d"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:57", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$listAssigneePrincipalRolesForCatalogRole_2cd3886d394ef72e3e19e7f85f677274d7674c8f"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:58", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$listCatalogRoles_c117fbce42f42beb40c151ad01daf0649db5f14f"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:59", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$listCatalogs_4db0776ff4cc2f1aedd08a6d2d4d3c34fbb69e79"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:60", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$listGrantsForCatalogRole_369cf9d6453345933a5f0134d98321be5bd1a7f2"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:61", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$createCatalog_25eccd51b70717e899da37e5e5d260b6a1d15e29"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:62", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$createCatalogRole_81cf69a6d45fddce047979681dbe21f84037fc9a"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:63", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$revokeGrantFromCatalogRole_8ad4efb999e1d1f935e76240ba0ff508631e3d72"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:64", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$addGrantToCatalogRole_56882127262eb1301ad4a14f5e3fb19c9e966db3"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:65", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$updateCatalog_81ec9871c7ac22f4a1b27f13e3f78ef77f629f1e"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:66", recorder.invoker("org.apache.polaris.service.admin.api.PolarisCatalogsApi$quarkusrestinvoker$updateCatalogRole_3a30618c14db36428baa00fcd55c4333e2643a36"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:67", recorder.factory("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi", beanContainer));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:68", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi$quarkusrestinvoker$dropGenericTable_2f8bf04293fdac4374d2582b1beccef459af112d"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:69", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi$quarkusrestinvoker$listGenericTables_49c1daef6a1b6daf3bd1389858ecba4295a9597a"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:70", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi$quarkusrestinvoker$loadGenericTable_ef41903a90b7c31718389a79ce075bd155195ee5"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:71", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi$quarkusrestinvoker$createGenericTable_dddb51cb44534343d504e7ee9cc2505ae8703dcc"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:72", recorder.factory("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi", beanContainer));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:73", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$dropPolicy_d7d165c1b81b4cc91a69a3c22589c08a56516c57"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:74", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$getApplicablePolicies_8b4cd369a22861189626d0d7b2dc0844cab9fdd3"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:75", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$listPolicies_7c6c3c3f496de5ff416d19e35ef52a960d0fa785"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:76", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$loadPolicy_15b55fb650e8e04bcc32bc399d57613e0bea6956"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:77", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$createPolicy_682840f8f309c3a039d4bde56a3be5a9056bac4f"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:78", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$detachPolicy_621b394ad4e867c3c572bad9b70c691910fd45ec"));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:79", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$attachPolicy_7d3b0dc5584a72f79718a3ee8294e53c13da714b"));
        // Key :80 is the last one written. A new endpoint appended here would take :81, and
        // whatever reads it must ask for exactly that key string.
        context.putValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:80", recorder.invoker("org.apache.polaris.service.catalog.api.PolarisCatalogPolicyApi$quarkusrestinvoker$updatePolicy_0bdb1bdc02ecabd858ac8479d0a1faf9072c39de"));
    }

    /**
     * Returns a new zero-length array on each call. deploy passes it straight to deploy_0, so no
     * values are carried in through the array.
     */
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
