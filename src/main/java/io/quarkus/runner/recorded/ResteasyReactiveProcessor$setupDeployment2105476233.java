/*
 * Builds the REST deployment at startup and publishes its Vert.x handlers. deploy names the build
 * step and calls deploy_0. deploy_0 walks the setupEndpoints values in key order and groups
 * resource methods by declaring class through resourceMethod. It then wraps them, a JSON reader
 * and writer, one exception mapper and a fixed configuration into a DeploymentInfo, which the
 * recorders turn into a deployment and a RestInitialHandler. The ArC bean container and all 80
 * setupEndpoints values must already be in the context, so the tasks that store them have to run
 * first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runner.ConfigMappings;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.RuntimeType;
import jakarta.ws.rs.core.MediaType;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.jboss.resteasy.reactive.common.core.UnmanagedBeanFactory;
import org.jboss.resteasy.reactive.common.model.ParameterType;
import org.jboss.resteasy.reactive.common.model.ResourceClass;
import org.jboss.resteasy.reactive.server.core.DeploymentInfo;
import org.jboss.resteasy.reactive.server.core.ServerSerialisers;
import org.jboss.resteasy.reactive.server.model.ServerMethodParameter;
import org.jboss.resteasy.reactive.server.model.ServerResourceMethod;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.jboss.resteasy.reactive.spi.BeanFactory;

/**
 * Startup task that deploys the REST endpoints from the 80 entries of setupEndpoints: a factory
 * starts a resource class, each invoker after it adds the method its class name names, as the
 * method's JAX-RS annotations describe it. Key 1 is the request handler, key 2 the failure handler.
 */
public class ResteasyReactiveProcessor$setupDeployment2105476233 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupDeployment");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
        // Value stored by the ArC bean-container task; both the factory creator and
        // createDeployment take it.
        BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey:ArcProcessor$notifyBeanContainerListeners1304312071:1");
        // A LinkedHashMap keeps resource classes in the order of each class's first method, and
        // setResourceClasses receives them in that order.
        java.util.Map<Class<?>, ResourceClass> resourceClasses = new java.util.LinkedHashMap<>();
        // Holds the factory read most recently; each invoker's class is given whatever factory was
        // read before that invoker.
        BeanFactory<Object> factory = null;
        // Keys run from 1 to 80 inclusive. A factory entry adds no method; it only changes the
        // factory that later invokers' classes receive.
        for (int i = 1; i <= 80; i++) {
            Object value = context.getValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:" + i);
            if (value instanceof BeanFactory) {
                factory = (BeanFactory<Object>) value;
                continue;
            }
            // Any value that is not a BeanFactory is taken as an invoker supplier; a value of
            // another type fails with ClassCastException here or at the next cast.
            Supplier<EndpointInvoker> invoker = (Supplier) value;
            // The supplier is called once here only to learn the reflected Method; resourceMethod
            // stores the supplier itself, not this result.
            Method method = ((io.quarkus.runner.ResourceMethodInvoker) invoker.get()).method();
            // The first method of a class creates its ResourceClass, named after the class and
            // given its @Path value. The class must carry @Path, otherwise getAnnotation returns
            // null and value() throws NullPointerException. For PolarisCatalogsApi the path is
            // /api/management/v1.
            ResourceClass resourceClass = resourceClasses.computeIfAbsent(method.getDeclaringClass(), c -> new ResourceClass()
                    .setClassName(c.getName()).setPath(c.getAnnotation(Path.class).value()));
            // Set on every iteration, so a class whose methods straddle two factories ends up with
            // the later one.
            resourceClass.setFactory(factory);
            resourceClass.getMethods().add(resourceMethod(method, invoker));
        }
        // Reader and writer are registered for Object.class. Every entity type, such as the Map
        // bodies and Object results of PolarisCatalogsApi, therefore goes through Jackson as
        // application/json on the server side.
        ServerSerialisers serialisers = new ServerSerialisers();
        // The reader and the writer share this one Instance rather than a resolved ObjectMapper.
        jakarta.enterprise.inject.Instance<ObjectMapper> objectMapper = io.quarkus.arc.Arc.container()
                .select(ObjectMapper.class);
        serialisers.addReader(Object.class, new org.jboss.resteasy.reactive.common.model.ResourceReader()
                .setFactory(new UnmanagedBeanFactory<>(
                        new io.quarkus.resteasy.reactive.jackson.runtime.serialisers.ServerJacksonMessageBodyReader(objectMapper)))
                .setMediaTypeStrings(List.of(MediaType.APPLICATION_JSON)).setConstraint(RuntimeType.SERVER));
        serialisers.addWriter(Object.class, new org.jboss.resteasy.reactive.common.model.ResourceWriter()
                .setFactory(new UnmanagedBeanFactory<>(
                        new io.quarkus.resteasy.reactive.jackson.runtime.serialisers.BasicServerJacksonMessageBodyWriter(objectMapper)))
                .setMediaTypeStrings(List.of(MediaType.APPLICATION_JSON)).setConstraint(RuntimeType.SERVER));
        // Only JsonProcessingException is mapped, keyed by its class name, so that exception
        // thrown while handling a request is handed to JsonProcessingExceptionMapper.
        org.jboss.resteasy.reactive.server.core.ExceptionMapping exceptionMapping = new org.jboss.resteasy.reactive.server.core.ExceptionMapping();
        org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper<com.fasterxml.jackson.core.JsonProcessingException> jsonMapper = new org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper<>();
        jsonMapper.setFactory(new UnmanagedBeanFactory<>(new org.apache.polaris.service.exception.JsonProcessingExceptionMapper()));
        exceptionMapping.addExceptionMapper(com.fasterxml.jackson.core.JsonProcessingException.class.getName(), jsonMapper.setClassName(
                org.apache.polaris.service.exception.JsonProcessingExceptionMapper.class.getName()));
        // Interceptors, context resolvers, features, dynamic features and param converters are all
        // empty, and there are no locatable resource classes. Only the resource classes,
        // serialisers and exception mapping carry content.
        DeploymentInfo info = new DeploymentInfo()
                .setInterceptors(new org.jboss.resteasy.reactive.common.model.ResourceInterceptors())
                .setSerialisers(serialisers)
                .setExceptionMapping(exceptionMapping)
                .setCtxResolvers(new org.jboss.resteasy.reactive.server.model.ContextResolvers())
                .setFeatures(new org.jboss.resteasy.reactive.server.model.Features())
                .setDynamicFeatures(new org.jboss.resteasy.reactive.server.model.DynamicFeatures())
                .setParamConverterProviders(new org.jboss.resteasy.reactive.server.model.ParamConverterProviders())
                .setResourceClasses(new ArrayList<>(resourceClasses.values()))
                .setLocatableResourceClasses(new ArrayList<>())
                .setFactoryCreator(recorder.factoryCreator(beanContainer))
                .setApplicationSupplier(jakarta.ws.rs.core.Application::new)
                .setClientProxyUnwrapper(recorder.clientProxyUnwrapper())
                // The default buffer sizes and produced types.
                .setResteasyReactiveConfig(new org.jboss.resteasy.reactive.common.ResteasyReactiveConfig(10240, 128, 8191, true, true));
        // The build generates the initialiser; here it has nothing to do.
        io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveInitialiser initialiser = deployment -> {
        };
        // Builds the runtime Deployment from info. The ShutdownContext comes from the startup
        // context and the launch mode is fixed to NORMAL.
        RuntimeValue<org.jboss.resteasy.reactive.server.core.Deployment> deployment = recorder.createDeployment("", info, beanContainer,
                (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                ConfigMappings.mapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http"),
                null, new UnmanagedBeanFactory<>(initialiser), io.quarkus.runtime.LaunchMode.NORMAL, false);
        // Handlers such as the form body reader take the runtime configuration once deployed.
        ResteasyReactiveRuntimeRecorder runtimeRecorder = new ResteasyReactiveRuntimeRecorder(
                new RuntimeValue<>(ConfigMappings.mapping(io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class, "quarkus.rest")),
                new RuntimeValue<>(ConfigMappings.mapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http")));
        // Configures the handlers of the finished deployment before the initial handler is taken
        // from it. The map holds one entry, the runtime configuration keyed by the
        // RuntimeConfiguration class name.
        runtimeRecorder.configureHandlers(deployment, java.util.Map.of(org.jboss.resteasy.reactive.server.spi.RuntimeConfiguration.class.getName(),
                runtimeRecorder.runtimeConfiguration(deployment)));
        RuntimeValue<org.jboss.resteasy.reactive.server.handlers.RestInitialHandler> initialHandler = recorder.restInitialHandler(deployment);
        // finalizeRouter reads key 1 as the REST route handler and key 2 as that route's failure
        // handler, both built from the same initial handler.
        context.putValue("proxykey:ResteasyReactiveProcessor$setupDeployment2105476233:1", recorder.handler(initialHandler));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupDeployment2105476233:2", recorder.failureHandler(initialHandler, true, true, true, false));
    }

    /** The blocking resource method of a Java method, from its JAX-RS annotations. */
    static ServerResourceMethod resourceMethod(Method method, Supplier<EndpointInvoker> invoker) {
        ServerResourceMethod resourceMethod = new ServerResourceMethod();
        java.lang.reflect.Parameter[] parameters = method.getParameters();
        ServerMethodParameter[] methodParameters = new ServerMethodParameter[parameters.length];
        boolean form = false;
        // Each parameter starts as BODY under its reflected name. A @PathParam, @QueryParam or
        // @FormParam replaces both type and name, and the last such annotation read wins. For
        // deleteCatalogRole this gives PATH catalogName and PATH catalogRoleName, while
        // createCatalog's unannotated Map stays BODY.
        for (int i = 0; i < parameters.length; i++) {
            ParameterType type = ParameterType.BODY;
            String name = parameters[i].getName();
            for (java.lang.annotation.Annotation annotation : parameters[i].getAnnotations()) {
                if (annotation instanceof jakarta.ws.rs.PathParam pathParam) {
                    type = ParameterType.PATH;
                    name = pathParam.value();
                } else if (annotation instanceof jakarta.ws.rs.QueryParam queryParam) {
                    type = ParameterType.QUERY;
                    name = queryParam.value();
                } else if (annotation instanceof jakarta.ws.rs.FormParam formParam) {
                    type = ParameterType.FORM;
                    name = formParam.value();
                }
            }
            // A single FORM parameter is enough to set formParamRequired for the whole method.
            form |= type == ParameterType.FORM;
            String typeName = parameters[i].getType().getName();
            // The same erased class name fills all three type slots, so Map<String, Object>
            // becomes java.util.Map.
            methodParameters[i] = new ServerMethodParameter(name, typeName, typeName, typeName, type, true, null, null, null,
                    false, false, false, null, null, null);
        }
        // The verb comes from any method annotation that is itself annotated @HttpMethod, so @GET
        // gives GET. With several such annotations the last one read wins; with none the verb
        // stays unset.
        for (java.lang.annotation.Annotation annotation : method.getAnnotations()) {
            jakarta.ws.rs.HttpMethod httpMethod = annotation.annotationType().getAnnotation(jakarta.ws.rs.HttpMethod.class);
            if (httpMethod != null) {
                resourceMethod.setHttpMethod(httpMethod.value());
            }
        }
        Path path = method.getAnnotation(Path.class);
        // A method-level @Produces or @Consumes overrides the class-level one, and with neither
        // the value is null. Every PolarisCatalogsApi method inherits application/json from its
        // class.
        Produces produces = method.isAnnotationPresent(Produces.class) ? method.getAnnotation(Produces.class)
                : method.getDeclaringClass().getAnnotation(Produces.class);
        Consumes consumes = method.isAnnotationPresent(Consumes.class) ? method.getAnnotation(Consumes.class)
                : method.getDeclaringClass().getAnnotation(Consumes.class);
        // A method @Path gains a leading slash, so catalogs/{catalogName} becomes
        // /catalogs/{catalogName}; without @Path the path is /. The return type is written as a
        // JVM descriptor, so Response gives Ljakarta/ws/rs/core/Response;. Every method is marked
        // blocking.
        resourceMethod.setName(method.getName())
                .setPath(path == null ? "/" : "/" + path.value())
                .setProduces(produces == null ? null : produces.value())
                .setConsumes(consumes == null ? null : consumes.value())
                .setParameters(methodParameters)
                .setReturnType("L" + method.getReturnType().getName().replace('.', '/') + ";")
                .setBlocking(true)
                .setFormParamRequired(form)
                .setFileFormNames(java.util.Set.of())
                .setNameBindingNames(java.util.Set.of());
        // The invoker is the same supplier read from setupEndpoints, and the handler chain
        // customizers start as an empty mutable list.
        resourceMethod.setInvoker(invoker);
        resourceMethod.setHandlerChainCustomizers(new ArrayList<>());
        resourceMethod.setActualDeclaringClassName(method.getDeclaringClass().getName());
        return resourceMethod;
    }

    /**
     * Empty array that deploy passes to deploy_0 as methodArgs.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
