// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Minecraft's SoundEvents registers every vanilla sound; here there are only these ids.
 */
public class SoundEvents {
    public static final SoundEvent VILLAGER_NO = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.villager.no"));
    public static final SoundEvent EXPERIENCE_ORB_PICKUP = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.experience_orb.pickup"));
    public static final SoundEvent DISPENSER_FAIL = new SoundEvent(ResourceLocation.withDefaultNamespace("block.dispenser.fail"));
    public static final SoundEvent PLAYER_LEVELUP = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.player.levelup"));
    public static final SoundEvent GENERIC_DRINK = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.generic.drink"));
    public static final SoundEvent TNT_PRIMED = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.tnt.primed"));
    public static final SoundEvent WOOL_PLACE = new SoundEvent(ResourceLocation.withDefaultNamespace("block.wool.place"));
    public static final SoundEvent FIRE_EXTINGUISH = new SoundEvent(ResourceLocation.withDefaultNamespace("block.fire.extinguish"));
    public static final SoundEvent GLASS_BREAK = new SoundEvent(ResourceLocation.withDefaultNamespace("block.glass.break"));
    public static final SoundEvent ZOMBIE_ATTACK_IRON_DOOR = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.zombie.attack_iron_door"));
    public static final SoundEvent SHIELD_BLOCK = new SoundEvent(ResourceLocation.withDefaultNamespace("item.shield.block"));
    public static final SoundEvent SNOW_GOLEM_AMBIENT = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.snow_golem.ambient"));
    public static final SoundEvent SNOWBALL_THROW = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.snowball.throw"));
    public static final SoundEvent ILLUSIONER_MIRROR_MOVE = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.illusioner.mirror_move"));
    public static final SoundEvent TRIDENT_HIT = new SoundEvent(ResourceLocation.withDefaultNamespace("item.trident.hit"));
    public static final SoundEvent TRIDENT_THROW = new SoundEvent(ResourceLocation.withDefaultNamespace("item.trident.throw"));
    public static final SoundEvent TRIDENT_HIT_GROUND = new SoundEvent(ResourceLocation.withDefaultNamespace("item.trident.hit_ground"));
}
