package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runner.ResourceMethodInvoker;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import java.lang.reflect.Method;
import java.util.List;
import org.jboss.resteasy.reactive.common.model.ParameterType;
import org.jboss.resteasy.reactive.common.model.ResourceClass;
import org.jboss.resteasy.reactive.server.model.ServerMethodParameter;
import org.jboss.resteasy.reactive.server.model.ServerResourceMethod;

/**
 * Startup task that deploys the REST endpoints. It reads the 80 entries of setupEndpoints in
 * order: a factory starts a resource class, and each invoker after it adds the method that its
 * class name names, with path, HTTP method, parameters and media types read from the method's
 * JAX-RS annotations. Key 1 is the request handler and key 2 the failure handler.
 */
public class ResteasyReactiveProcessor$setupDeployment2105476233 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupDeployment");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] methodArgs) {
        ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
        BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey:ArcProcessor$notifyBeanContainerListeners1304312071:1");
        java.util.Map<Class<?>, ResourceClass> resourceClasses = new java.util.LinkedHashMap<>();
        org.jboss.resteasy.reactive.spi.BeanFactory<Object> factory = null;
        for (int i = 1; i <= 80; i++) {
            Object value = context.getValue("proxykey:ResteasyReactiveProcessor$setupEndpoints239807676:" + i);
            if (value instanceof org.jboss.resteasy.reactive.spi.BeanFactory) {
                factory = (org.jboss.resteasy.reactive.spi.BeanFactory<Object>) value;
                continue;
            }
            java.util.function.Supplier<org.jboss.resteasy.reactive.server.spi.EndpointInvoker> invoker = (java.util.function.Supplier) value;
            Method method = ((ResourceMethodInvoker) invoker.get()).method();
            ResourceClass resourceClass = resourceClasses.computeIfAbsent(method.getDeclaringClass(), c -> new ResourceClass()
                    .setClassName(c.getName()).setPath(c.getAnnotation(jakarta.ws.rs.Path.class).value()));
            resourceClass.setFactory(factory);
            resourceClass.getMethods().add(resourceMethod(method, invoker));
        }
        org.jboss.resteasy.reactive.server.core.ServerSerialisers serialisers = new org.jboss.resteasy.reactive.server.core.ServerSerialisers();
        jakarta.enterprise.inject.Instance<com.fasterxml.jackson.databind.ObjectMapper> objectMapper = io.quarkus.arc.Arc.container()
                .select(com.fasterxml.jackson.databind.ObjectMapper.class);
        serialisers.addReader(Object.class, new org.jboss.resteasy.reactive.common.model.ResourceReader()
                .setFactory(new org.jboss.resteasy.reactive.common.core.UnmanagedBeanFactory<>(
                        new io.quarkus.resteasy.reactive.jackson.runtime.serialisers.ServerJacksonMessageBodyReader(objectMapper)))
                .setMediaTypeStrings(List.of(jakarta.ws.rs.core.MediaType.APPLICATION_JSON)).setConstraint(jakarta.ws.rs.RuntimeType.SERVER));
        serialisers.addWriter(Object.class, new org.jboss.resteasy.reactive.common.model.ResourceWriter()
                .setFactory(new org.jboss.resteasy.reactive.common.core.UnmanagedBeanFactory<>(
                        new io.quarkus.resteasy.reactive.jackson.runtime.serialisers.BasicServerJacksonMessageBodyWriter(objectMapper)))
                .setMediaTypeStrings(List.of(jakarta.ws.rs.core.MediaType.APPLICATION_JSON)).setConstraint(jakarta.ws.rs.RuntimeType.SERVER));
        org.jboss.resteasy.reactive.server.core.DeploymentInfo info = new org.jboss.resteasy.reactive.server.core.DeploymentInfo()
                .setInterceptors(new org.jboss.resteasy.reactive.common.model.ResourceInterceptors())
                .setSerialisers(serialisers)
                .setExceptionMapping(new org.jboss.resteasy.reactive.server.core.ExceptionMapping())
                .setCtxResolvers(new org.jboss.resteasy.reactive.server.model.ContextResolvers())
                .setFeatures(new org.jboss.resteasy.reactive.server.model.Features())
                .setDynamicFeatures(new org.jboss.resteasy.reactive.server.model.DynamicFeatures())
                .setParamConverterProviders(new org.jboss.resteasy.reactive.server.model.ParamConverterProviders())
                .setResourceClasses(new java.util.ArrayList<>(resourceClasses.values()))
                .setLocatableResourceClasses(new java.util.ArrayList<>())
                .setFactoryCreator(recorder.factoryCreator(beanContainer))
                .setApplicationSupplier(jakarta.ws.rs.core.Application::new)
                .setClientProxyUnwrapper(recorder.clientProxyUnwrapper())
                // The defaults of the input, chunk and output buffer sizes and of the produced types.
                .setResteasyReactiveConfig(new org.jboss.resteasy.reactive.common.ResteasyReactiveConfig(10240, 128, 8191, true, true))
                .setGlobalHandlerCustomizers(new java.util.ArrayList<>());
        // The build generates the initialiser; here it has nothing to do.
        io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveInitialiser initialiser = deployment -> {
        };
        io.smallrye.config.SmallRyeConfig config = (io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig();
        io.quarkus.runtime.RuntimeValue<org.jboss.resteasy.reactive.server.core.Deployment> deployment = recorder.createDeployment("", info, beanContainer,
                (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                config.getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http"),
                null, new org.jboss.resteasy.reactive.common.core.UnmanagedBeanFactory<>(initialiser), io.quarkus.runtime.LaunchMode.NORMAL, false);
        // Handlers such as the form body reader take the runtime configuration once deployed.
        io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder runtimeRecorder = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder(
                new io.quarkus.runtime.RuntimeValue<>(config.getConfigMapping(io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class, "quarkus.rest")),
                new io.quarkus.runtime.RuntimeValue<>(config.getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http")));
        runtimeRecorder.configureHandlers(deployment, java.util.Map.of(org.jboss.resteasy.reactive.server.spi.RuntimeConfiguration.class.getName(),
                runtimeRecorder.runtimeConfiguration(deployment)));
        io.quarkus.runtime.RuntimeValue<org.jboss.resteasy.reactive.server.handlers.RestInitialHandler> initialHandler = recorder.restInitialHandler(deployment);
        context.putValue("proxykey:ResteasyReactiveProcessor$setupDeployment2105476233:1", recorder.handler(initialHandler));
        context.putValue("proxykey:ResteasyReactiveProcessor$setupDeployment2105476233:2", recorder.failureHandler(initialHandler, true, true, true, false));
    }

    /**
     * The blocking resource method of a Java method, from its JAX-RS annotations.
     */
    static ServerResourceMethod resourceMethod(Method method, java.util.function.Supplier<org.jboss.resteasy.reactive.server.spi.EndpointInvoker> invoker) {
        ServerResourceMethod resourceMethod = new ServerResourceMethod();
        java.lang.reflect.Parameter[] parameters = method.getParameters();
        ServerMethodParameter[] methodParameters = new ServerMethodParameter[parameters.length];
        boolean form = false;
        for (int i = 0; i < parameters.length; i++) {
            java.lang.reflect.Parameter parameter = parameters[i];
            ParameterType type = ParameterType.BODY;
            String name = parameter.getName();
            if (parameter.isAnnotationPresent(jakarta.ws.rs.PathParam.class)) {
                type = ParameterType.PATH;
                name = parameter.getAnnotation(jakarta.ws.rs.PathParam.class).value();
            } else if (parameter.isAnnotationPresent(jakarta.ws.rs.QueryParam.class)) {
                type = ParameterType.QUERY;
                name = parameter.getAnnotation(jakarta.ws.rs.QueryParam.class).value();
            } else if (parameter.isAnnotationPresent(jakarta.ws.rs.HeaderParam.class)) {
                type = ParameterType.HEADER;
                name = parameter.getAnnotation(jakarta.ws.rs.HeaderParam.class).value();
            } else if (parameter.isAnnotationPresent(jakarta.ws.rs.FormParam.class)) {
                type = ParameterType.FORM;
                name = parameter.getAnnotation(jakarta.ws.rs.FormParam.class).value();
                form = true;
            }
            String typeName = parameter.getType().getName();
            methodParameters[i] = new ServerMethodParameter(name, typeName, typeName, typeName, type, true, null, null, null,
                    false, false, false, null, null, null);
        }
        for (java.lang.annotation.Annotation annotation : method.getAnnotations()) {
            jakarta.ws.rs.HttpMethod httpMethod = annotation.annotationType().getAnnotation(jakarta.ws.rs.HttpMethod.class);
            if (httpMethod != null) {
                resourceMethod.setHttpMethod(httpMethod.value());
            }
        }
        jakarta.ws.rs.Path path = method.getAnnotation(jakarta.ws.rs.Path.class);
        jakarta.ws.rs.Produces produces = method.isAnnotationPresent(jakarta.ws.rs.Produces.class) ? method.getAnnotation(jakarta.ws.rs.Produces.class)
                : method.getDeclaringClass().getAnnotation(jakarta.ws.rs.Produces.class);
        jakarta.ws.rs.Consumes consumes = method.isAnnotationPresent(jakarta.ws.rs.Consumes.class) ? method.getAnnotation(jakarta.ws.rs.Consumes.class)
                : method.getDeclaringClass().getAnnotation(jakarta.ws.rs.Consumes.class);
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
        resourceMethod.setInvoker(invoker);
        resourceMethod.setHandlerChainCustomizers(new java.util.ArrayList<>());
        resourceMethod.setActualDeclaringClassName(method.getDeclaringClass().getName());
        return resourceMethod;
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
