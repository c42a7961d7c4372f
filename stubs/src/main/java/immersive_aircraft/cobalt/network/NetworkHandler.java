// Stand-in for Immersive Aircraft (see README.md).
package immersive_aircraft.cobalt.network;

import java.util.ArrayList;
import java.util.List;

/** Keeps what the client sends; handling it on the server is Immersive Aircraft's own. */
public final class NetworkHandler {
    public static final List<Object> SENT_TO_SERVER = new ArrayList<>();

    private NetworkHandler() {
    }

    public static void sendToServer(Object message) {
        SENT_TO_SERVER.add(message);
    }
}
