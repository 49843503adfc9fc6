/*
 * Builds two fixed lists of paths and passes them to TracerRecorder.setupSampler. The first holds
 * eight management paths under /q for health checks and metrics. The second holds eighteen
 * resource paths that point to native binaries, checksum files, file listings and text documents.
 */
package io.quarkus.runner.recorded;

public class TracerProcessor$setupSampler1521736110 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("TracerProcessor.setupSampler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.opentelemetry.runtime.tracing.TracerRecorder TracerRecorder = new io.quarkus.opentelemetry.runtime.tracing.TracerRecorder();
        // The initial capacities of 8 and 18 match the exact number of entries in each list, so
        // neither list has to grow while it is filled. ArrayList keeps the order of the add calls.
        java.util.List<String> p1 = new java.util.ArrayList<>(8);
        p1.add("/q/health/started");
        p1.add("/q/health/live");
        // This wildcard form and the plain /q/health/group below are separate strings, and both
        // are kept exactly as written.
        p1.add("/q/health/group/*");
        p1.add("/q/metrics");
        p1.add("/q/health");
        p1.add("/q/health/ready");
        p1.add("/q/health/group");
        p1.add("/q/health/well");
        java.util.List<String> p2 = new java.util.ArrayList<>(18);
        p2.add("/engine/libtruffleattach/linux/amd64/bin/libtruffleattach.so");
        p2.add("/apache-polaris/NOTICE.txt");
        p2.add("/engine/libtruffleattach/linux/amd64/files");
        p2.add("/engine/libtruffleattach/darwin/aarch64/sha256");
        p2.add("/engine/libtruffleattach/linux/aarch64/sha256");
        p2.add("/engine/libtruffleattach/linux/aarch64/files");
        p2.add("/engine/libtruffleattach/linux/amd64/sha256");
        p2.add("/engine/libtruffleattach/darwin/amd64/sha256");
        p2.add("/engine/libtruffleattach/windows/amd64/sha256");
        p2.add("/engine/libtruffleattach/darwin/amd64/files");
        p2.add("/engine/libtruffleattach/windows/amd64/bin/truffleattach.dll");
        p2.add("/engine/libtruffleattach/linux/aarch64/bin/libtruffleattach.so");
        p2.add("/apache-polaris/version.txt");
        p2.add("/apache-polaris/LICENSE.txt");
        p2.add("/engine/libtruffleattach/darwin/aarch64/bin/libtruffleattach.dylib");
        p2.add("/engine/libtruffleattach/darwin/amd64/bin/libtruffleattach.dylib");
        p2.add("/engine/libtruffleattach/darwin/aarch64/files");
        p2.add("/engine/libtruffleattach/windows/amd64/files");
        // Neither list contains duplicates. When adding a path, raise the matching capacity as
        // well if the no-growth sizing is to hold.
        TracerRecorder.setupSampler(p1, p2);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
