/*
 * Defines the server-side Forge config for weapon cooldowns, a projectile durability multiplier
 * and an aircraft upgrade override, and exposes each value through a static getter. The static
 * block defines every entry inside three pushed sections and only then builds SERVER_SPEC, which
 * Flycbc registers as the SERVER config. Each getter reads the live value and floors it again at
 * the same minimum used for its declared range, so callers never see a cooldown below 1 tick or a
 * negative value.
 */
package cc.zenbevia.flycbc.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class FlycbcConfig {
    public static final ForgeConfigSpec SERVER_SPEC;

    /**
     * Serves both as the lower bound of each cooldown range and as the floor in clamped, so
     * changing it moves both.
     */
    private static final int MIN_COOLDOWN_TICKS = 1;
    private static final double MIN_MULTIPLIER_VALUE = 0.0D;
    private static final double MIN_UPGRADE_VALUE = 0.0D;

    private static final ForgeConfigSpec.IntValue ARTILLERY_COOLDOWN_TICKS;
    private static final ForgeConfigSpec.IntValue AUTO_GUN_ARTILLERY_COOLDOWN_TICKS;
    private static final ForgeConfigSpec.IntValue RAPID_CANNON_COOLDOWN_TICKS;
    private static final ForgeConfigSpec.IntValue RACK_COOLDOWN_TICKS;
    private static final ForgeConfigSpec.IntValue TORPEDO_TUBE_COOLDOWN_TICKS;
    private static final ForgeConfigSpec.DoubleValue RAPID_CANNON_DURABILITY_MODIFIER;
    private static final ForgeConfigSpec.DoubleValue AURASTEEL_ARMOR_DURABILITY;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // push opens the weapon_cooldowns section and every value defined until the matching pop
        // lands under it; each push must be popped before the next section opens.
        builder.comment(
                "FlyCBC 武器冷却配置。",
                "这是服务端配置，Forge 会在玩家加入服务器时同步到客户端。",
                "所有数值单位都是 tick，最小值为 1。"
        ).translation("flycbc.config.weapon_cooldowns").push("weapon_cooldowns");
        // The default of 20 ticks is one second at Minecraft's 20 ticks per second, while the auto
        // gun's 5 ticks allows up to four shots per second.
        ARTILLERY_COOLDOWN_TICKS = defineCooldown(builder, "artilleryCooldownTicks", 20,
                "flycbc.config.artillery_cooldown",
                "机载大炮冷却时间。单位：tick，最小值为 1。");
        AUTO_GUN_ARTILLERY_COOLDOWN_TICKS = defineCooldown(builder, "autoGunArtilleryCooldownTicks", 5,
                "flycbc.config.auto_gun_artillery_cooldown",
                "机载自动机炮冷却时间。单位：tick，最小值为 1。");
        RAPID_CANNON_COOLDOWN_TICKS = defineCooldown(builder, "rapidCannonCooldownTicks", 12,
                "flycbc.config.rapid_cannon_cooldown",
                "机载标准炮冷却时间。单位：tick，最小值为 1。");
        RACK_COOLDOWN_TICKS = defineCooldown(builder, "rackCooldownTicks", 4,
                "flycbc.config.rack_cooldown",
                "机载武器挂架冷却时间。单位：tick，最小值为 1。");
        TORPEDO_TUBE_COOLDOWN_TICKS = defineCooldown(builder, "torpedoTubeCooldownTicks", 40,
                "flycbc.config.torpedo_tube_cooldown",
                "机载鱼雷发射管冷却时间。单位：tick，最小值为 1。");
        builder.pop();

        builder.comment(
                "FlyCBC 武器弹体倍率配置。",
                "这些数值会影响武器生成弹体时写入的弹体参数。"
        ).translation("flycbc.config.weapon_projectile_modifiers").push("weapon_projectile_modifiers");
        // Defaults to 1.3; the getter narrows it to float for the projectile data.
        RAPID_CANNON_DURABILITY_MODIFIER = defineMultiplier(builder, "rapidCannonDurabilityModifier", 1.3D,
                "flycbc.config.rapid_cannon_durability_modifier",
                "机载标准炮弹体耐久倍率，默认与旧版写死值一致。最小值为 0。");
        builder.pop();

        builder.comment(
                "FlyCBC 飞行器升级覆盖配置。",
                "这些数值会在 Immersive Aircraft 重新加载数据后覆盖对应升级项。",
                "数值单位与 data/flycbc/aircraft_upgrades 中的 JSON 文件一致。"
        ).translation("flycbc.config.aircraft_upgrade_overrides").push("aircraft_upgrade_overrides");
        AURASTEEL_ARMOR_DURABILITY = defineUpgradeValue(builder, "aurasteelArmorDurability", 99.0D,
                "flycbc.config.aurasteel_armor_durability",
                "耐钢装甲的 durability 数值，默认与 data/flycbc/aircraft_upgrades/aurasteel_armor.json 一致。");
        builder.pop();

        // Built only after every entry is defined, since values defined after this line would not
        // belong to the spec.
        SERVER_SPEC = builder.build();
    }

    private FlycbcConfig() {
    }

    /**
     * Forge serves these values only after the server config has loaded, so the getters belong in
     * gameplay code, not in mod construction.
     */
    public static int artilleryCooldownTicks() {
        return clamped(ARTILLERY_COOLDOWN_TICKS.get());
    }

    public static int autoGunArtilleryCooldownTicks() {
        return clamped(AUTO_GUN_ARTILLERY_COOLDOWN_TICKS.get());
    }

    public static int rapidCannonCooldownTicks() {
        return clamped(RAPID_CANNON_COOLDOWN_TICKS.get());
    }

    public static int rackCooldownTicks() {
        return clamped(RACK_COOLDOWN_TICKS.get());
    }

    public static int torpedoTubeCooldownTicks() {
        return clamped(TORPEDO_TUBE_COOLDOWN_TICKS.get());
    }

    /**
     * Floors at 0.0 and then narrows to float, so the default 1.3 comes back as 1.3f.
     */
    public static float rapidCannonDurabilityModifier() {
        return (float) Math.max(MIN_MULTIPLIER_VALUE, RAPID_CANNON_DURABILITY_MODIFIER.get());
    }

    /**
     * Same floor-then-narrow path as the multiplier, so the default 99.0 returns 99.0f.
     */
    public static float aurasteelArmorDurability() {
        return (float) Math.max(MIN_UPGRADE_VALUE, AURASTEEL_ARMOR_DURABILITY.get());
    }

    /**
     * The upper bound of Integer.MAX_VALUE leaves cooldowns unbounded above; Forge corrects any
     * file value outside the range when loading it.
     */
    private static ForgeConfigSpec.IntValue defineCooldown(
            ForgeConfigSpec.Builder builder,
            String name,
            int defaultValue,
            String translationKey,
            String comment
    ) {
        return builder
                .comment(comment)
                .translation(translationKey)
                .defineInRange(name, defaultValue, MIN_COOLDOWN_TICKS, Integer.MAX_VALUE);
    }

    /**
     * Differs from defineUpgradeValue only in which zero-valued lower-bound constant it uses.
     */
    private static ForgeConfigSpec.DoubleValue defineMultiplier(
            ForgeConfigSpec.Builder builder,
            String name,
            double defaultValue,
            String translationKey,
            String comment
    ) {
        return builder
                .comment(comment)
                .translation(translationKey)
                .defineInRange(name, defaultValue, MIN_MULTIPLIER_VALUE, Double.MAX_VALUE);
    }

    private static ForgeConfigSpec.DoubleValue defineUpgradeValue(
            ForgeConfigSpec.Builder builder,
            String name,
            double defaultValue,
            String translationKey,
            String comment
    ) {
        return builder
                .comment(comment)
                .translation(translationKey)
                .defineInRange(name, defaultValue, MIN_UPGRADE_VALUE, Double.MAX_VALUE);
    }

    /**
     * For example, clamped(0) returns 1 and clamped(20) returns 20.
     */
    private static int clamped(int ticks) {
        return Math.max(MIN_COOLDOWN_TICKS, ticks);
    }
}
