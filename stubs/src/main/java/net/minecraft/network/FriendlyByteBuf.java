// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/** Wraps a Netty buffer, as Minecraft's does; only the calls that are used. */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeDouble(double value) {
        source.writeDouble(value);
        return this;
    }

    public double readDouble() {
        return source.readDouble();
    }
}
