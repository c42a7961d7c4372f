// Stand-in for Forge 47 for Minecraft 1.20.1 (see README.md).
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The player who sent a message to the server. */
        public ServerPlayer getSender() {
            return sender;
        }
    }
}
