// Starts the replacements of the servers the app can't reach here: the app's backend and the IR-code cloud.
// Usage: StubServers [backendPort] [irCloudPort] (default 8080 and 8081); then point the app at them with
// -Dapp.domain=http://127.0.0.1:8080 -Dir.cloud=http://127.0.0.1:8081.
package stubserver;

import java.io.IOException;

public final class StubServers {
    private StubServers() {
    }

    public static void main(String[] args) throws IOException {
        int backendPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int irCloudPort = args.length > 1 ? Integer.parseInt(args[1]) : 8081;
        new BackendServer(backendPort).start();
        new IrCloudServer(irCloudPort).start();
    }
}
