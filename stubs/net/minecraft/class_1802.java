// Stand-in for Minecraft's Items: the ones the mod's icons name.
package net.minecraft;

/**
 * Ids here have no minecraft: namespace, unlike the game's registry ids.
 */
public final class class_1802 {
	public static final class_1792 field_8802 = new class_1792("diamond_sword");
	public static final class_1792 field_8712 = new class_1792("dragon_head");
	public static final class_1792 field_8789 = new class_1792("red_bed");
	public static final class_1792 field_8301 = new class_1792("end_crystal");
	public static final class_1792 field_49814 = new class_1792("mace");
	public static final class_1792 field_23141 = new class_1792("respawn_anchor");
	public static final class_1792 field_8556 = new class_1792("diamond_axe");
	public static final class_1792 field_8463 = new class_1792("golden_apple");
	public static final class_1792 field_8575 = new class_1792("player_head");
	public static final class_1792 field_8681 = new class_1792("creeper_head");
}
