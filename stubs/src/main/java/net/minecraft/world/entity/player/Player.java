// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private static final EntityType<Player> TYPE =
            EntityType.Builder.<Player>m_20704_((type, level) -> new Player(level), MobCategory.MISC).m_20712_("minecraft:player");
    /** What was shown to this player. */
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level) {
        super(TYPE, level);
    }

    /** displayClientMessage */
    public void m_5661_(Component message, boolean actionBar) {
        // Ignores the action-bar flag and records each message in the list.
        messages.add(message);
    }
}
