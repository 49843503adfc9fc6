/*
 * Starts the application in-process once per JVM on a background thread, with its configuration
 * fixed through system properties, and copies everything it prints into CONSOLE so tests can
 * inspect its log lines. Tests call start() first, usually from a BeforeAll hook. send() then
 * targets the fixed local port, json() parses a reply, and token() combines the two to get a
 * bearer token from the OAuth endpoint.
 */
package io.quarkus.runner;

import io.quarkus.runtime.Application;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Starts the application once for all tests, as GeneratedMain does, keeps a copy of what it prints
 * to the console, and calls it over HTTP.
 */
public final class RunningApplication {

    /**
     * Grows for the whole run; every byte printed to System.out after start() is appended here
     * while holding CONSOLE's lock.
     */
    public static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();

    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    /**
     * Read and set only inside the synchronized start(), so concurrent callers start the
     * application at most once.
     */
    private static boolean started;

    public static synchronized void start() throws InterruptedException {
        if (started) {
            return;
        }
        started = true;
        // Set before GeneratedMain runs so the configuration read at startup sees them; the port
        // must match the one hard-coded in send().
        System.setProperty("quarkus.log.console.json.additional-field.service.value", "catalog-test");
        System.setProperty("quarkus.http.port", "18080");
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
        // Daemon, so this thread does not keep the JVM alive once the tests finish.
        main.setDaemon(true);
        main.start();
        // Polls every 50 ms until the application reports started; if the thread has died first,
        // startup failed, so it throws instead of looping forever.
        while (Application.currentApplication() == null || !Application.currentApplication().isStarted()) {
            if (!main.isAlive()) {
                throw new IllegalStateException("The application did not start");
            }
            Thread.sleep(50);
        }
    }

    /**
     * Sends a request: a JSON body, written with single quotes, unless the body is a form.
     */
    public static HttpResponse<String> send(String method, String path, String token, String body) throws Exception {
        // Every single quote in the body becomes a double quote, form bodies included, so no body
        // can carry a literal apostrophe. The first character picks the content type: {'name':'a'}
        // goes out as application/json with body {"name":"a"}, and anything else goes out as a
        // form.
        HttpRequest.Builder request = HttpRequest.newBuilder(java.net.URI.create("http://localhost:18080" + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body.replace('\'', '"')));
        if (body != null) {
            request.header("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        }
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    public static com.fasterxml.jackson.databind.JsonNode json(HttpResponse<String> response) throws Exception {
        return new com.fasterxml.jackson.databind.ObjectMapper().readTree(response.body());
    }

    /**
     * An access token for these client credentials.
     */
    public static String token(String clientId, String clientSecret) throws Exception {
        // A client_credentials grant with scope PRINCIPAL_ROLE:ALL; only the access_token field of
        // the JSON reply is returned.
        return json(send("POST", "/api/catalog/v1/oauth/tokens", null,
                "grant_type=client_credentials&scope=PRINCIPAL_ROLE:ALL&client_id=" + clientId + "&client_secret=" + clientSecret))
                .get("access_token").asText();
    }

}
