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

    static final int PORT = 18080;

    private static final java.net.http.HttpClient CLIENT = java.net.http.HttpClient.newHttpClient();

    private static boolean started;

    private RunningApplication() {
    }

    public static synchronized void start() throws InterruptedException {
        if (started) {
            return;
        }
        started = true;
        System.setProperty("quarkus.log.console.json.additional-field.service.value", "catalog-test");
        System.setProperty("quarkus.http.port", String.valueOf(PORT));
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

    /**
     * Sends a request to the running application: a JSON body unless the body is a form.
     */
    public static java.net.http.HttpResponse<String> send(String method, String path, String token, String body) throws Exception {
        java.net.http.HttpRequest.Builder request = java.net.http.HttpRequest.newBuilder(java.net.URI.create("http://localhost:" + PORT + path))
                .method(method, body == null ? java.net.http.HttpRequest.BodyPublishers.noBody() : java.net.http.HttpRequest.BodyPublishers.ofString(body));
        if (body != null) {
            request.header("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        }
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        return CLIENT.send(request.build(), java.net.http.HttpResponse.BodyHandlers.ofString());
    }

    /**
     * A JSON answer's field.
     */
    public static com.fasterxml.jackson.databind.JsonNode json(java.net.http.HttpResponse<String> response) throws Exception {
        return new com.fasterxml.jackson.databind.ObjectMapper().readTree(response.body());
    }

    /**
     * An access token for these client credentials.
     */
    public static String token(String clientId, String clientSecret) throws Exception {
        return json(send("POST", "/api/catalog/v1/oauth/tokens", null,
                "grant_type=client_credentials&scope=PRINCIPAL_ROLE:ALL&client_id=" + clientId + "&client_secret=" + clientSecret))
                .get("access_token").asText();
    }

}
