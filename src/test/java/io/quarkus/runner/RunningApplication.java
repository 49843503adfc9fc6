package io.quarkus.runner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the application once for all tests, as GeneratedMain does, and keeps a copy of what it
 * prints to the console.
 */
public final class RunningApplication {

    public static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();

    private static boolean started;

    private RunningApplication() {
    }

    public static synchronized void start() throws InterruptedException {
        if (started) {
            return;
        }
        started = true;
        System.setProperty("quarkus.log.console.json.additional-field.service.value", "catalog-test");
        PrintStream out = System.out;
        System.setOut(new PrintStream(new java.io.OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (CONSOLE) {
                    CONSOLE.write(b);
                }
            }
        }, true));
        // The default exit handler would end the test JVM.
        io.quarkus.runtime.ApplicationLifecycleManager.setDefaultExitCodeHandler((Integer code) -> {
        });
        Thread main = new Thread(() -> GeneratedMain.main(new String[0]), "main");
        main.setDaemon(true);
        main.start();
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (io.quarkus.runtime.Application.currentApplication() == null
                || !io.quarkus.runtime.Application.currentApplication().isStarted()) {
            if (System.nanoTime() > deadline || !main.isAlive()) {
                throw new IllegalStateException("The application did not start");
            }
            Thread.sleep(50);
        }
    }

}
