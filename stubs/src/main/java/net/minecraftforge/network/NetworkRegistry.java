// Stand-in for Forge 47 for Minecraft 1.20.1 (see README.md).
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Builds a SimpleChannel from a version and two version tests; unlike Forge, named ignores its
 * name and nothing is registered.
 */
public class NetworkRegistry {
    public static class ChannelBuilder {
        private Supplier<String> protocolVersion;
        private Predicate<String> clientAcceptedVersions;
        private Predicate<String> serverAcceptedVersions;

        public static ChannelBuilder named(ResourceLocation name) {
            return new ChannelBuilder();
        }

        public ChannelBuilder networkProtocolVersion(Supplier<String> protocolVersion) {
            this.protocolVersion = protocolVersion;
            return this;
        }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> clientAcceptedVersions) {
            this.clientAcceptedVersions = clientAcceptedVersions;
            return this;
        }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> serverAcceptedVersions) {
            this.serverAcceptedVersions = serverAcceptedVersions;
            return this;
        }

        public SimpleChannel simpleChannel() {
            return new SimpleChannel(protocolVersion.get(), clientAcceptedVersions, serverAcceptedVersions);
        }
    }
}
