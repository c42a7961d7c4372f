/*
 * Builds one Forge SimpleChannel whose client and server accept only the exact protocol string
 * "1". init registers Mxy7ImpactMessage on it as a client-to-server message handled on the main
 * thread.
 */
package cc.zenbevia.flycbc.network;

import cc.zenbevia.flycbc.Flycbc;

import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(Flycbc.locate("main"))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(PROTOCOL_VERSION::equals)
            .serverAcceptedVersions(PROTOCOL_VERSION::equals)
            .simpleChannel();
    /**
     * Message discriminator, taken and incremented per registration. Calling init again would
     * register the message a second time under the next id.
     */
    private static int nextId;

    private ModNetwork() {
    }

    public static void init() {
        // Ids come from the order of these registrations, so both sides must register messages in
        // the same order.
        CHANNEL.messageBuilder(Mxy7ImpactMessage.class, nextId++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(Mxy7ImpactMessage::encode)
                .decoder(Mxy7ImpactMessage::decode)
                .consumerMainThread(Mxy7ImpactMessage::handle)
                .add();
    }
}
