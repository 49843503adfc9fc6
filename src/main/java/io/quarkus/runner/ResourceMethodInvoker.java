/*
 * Base for per-method endpoint invokers. The constructor finds the target Method reflectively from
 * the subclass's own simple name and its enclosing class, and invoke calls that method on the
 * resource, rethrowing whatever the method threw instead of the reflective wrapper.
 */
package io.quarkus.runner;

/**
 * The invoker of one resource method: the nested class quarkusrestinvoker$m_hash of resource
 * class X, named X$quarkusrestinvoker$m_hash, calls X's method m.
 */
public abstract class ResourceMethodInvoker implements org.jboss.resteasy.reactive.server.spi.EndpointInvoker {

    private final java.lang.reflect.Method method;

    protected ResourceMethodInvoker() {
        String name = getClass().getSimpleName();
        // For a simple name quarkusrestinvoker$listTables_ab12, this takes the text between the
        // first '$' and the last '_', giving listTables.
        String methodName = name.substring(name.indexOf('$') + 1, name.lastIndexOf('_'));
        method = java.util.Arrays.stream(getClass().getEnclosingClass().getMethods())
                .filter(m -> m.getName().equals(methodName)).findFirst().orElseThrow();
    }

    public java.lang.reflect.Method method() {
        return method;
    }

    @Override
    public Object invoke(Object resource, Object[] parameters) throws Exception {
        try {
            return method.invoke(resource, parameters);
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof Error error) {
                throw error;
            }
            throw (Exception) e.getCause();
        }
    }

}
