package io.quarkus.runner;

/**
 * The program's entry point. Quarkus.run loads io.quarkus.runner.ApplicationImpl by that name and
 * keeps it up until the process is told to stop.
 */
public class GeneratedMain {

    public static void main(String[] args) {
        io.quarkus.runtime.Quarkus.run(args);
    }

}
