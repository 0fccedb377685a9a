package com.lordavio.waytoomanyswords.item;

import com.lordavio.waytoomanyswords.registry.ModTiers;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * Sword base class with fixed durability and total damage. Its hit, use and inventory-tick hooks
 * run only on the server.
 */
public class UrgSwordItem extends SwordItem {

    private final int maxUses;
    /**
     * Set once per item and shared by all its stacks. Null means no extra on-hit action.
     */
    private OnHitAction onHitConsumer;
    /**
     * The latest player swing's charge, for onHitEntity: the game resets it before the hit.
     */
    protected float attackCharge;

    public UrgSwordItem(int durability, float damage, float attackSpeed, Properties properties) {
        this(ModTiers.CUSTOM, durability, damage, attackSpeed, properties);
    }

    /**
     * Constructor with a modifiable durability and damage/speed values.
     * The damage passed is the total damage, not the modifier.
     * The durability passed is the maximum amount of uses.
     */
    public UrgSwordItem(Tier tier, int durability, float damage, float attackSpeed, Properties properties) {
        super(tier, properties
                .durability(durability)
                .attributes(SwordItem.createAttributes(tier, (int) (damage - 1), attackSpeed)));

        // Returned for every stack, so this value wins over any per-stack max damage.
        this.maxUses = durability;
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        return this.maxUses;
    }

    /**
     * Replaces any earlier action and returns this, so it can be chained where the item is built.
     */
    public UrgSwordItem setOnHit(OnHitAction consumer) {
        this.onHitConsumer = consumer;
        return this;
    }

    public static int getEnchantmentLevel(ItemStack stack, Level level, ResourceKey<Enchantment> enchantment) {
        // Null level or an empty stack gives 0.
        if (level == null || stack.isEmpty()) return 0;

        // Enchantments are registry entries, so the key has to be resolved through the level. A
        // missing registry or entry gives 0.
        Optional<HolderLookup.RegistryLookup<Enchantment>> registryLookup = level.registryAccess().lookup(Registries.ENCHANTMENT);

        if (registryLookup.isPresent()) {
            Optional<Holder.Reference<Enchantment>> enchantmentRef = registryLookup.get().get(enchantment);

            if (enchantmentRef.isPresent()) {
               return stack.getEnchantmentLevel(enchantmentRef.get());
            }
        }

        return 0;
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Both hooks run only on the server, while super runs on both sides.
        if (!attacker.level().isClientSide) {
            if (onHitConsumer  != null) {
                // The attached action runs before the subclass hook.
                onHitConsumer.execute(stack, target, attacker);
            }
            this.onHitEntity(stack, target, attacker);
        }
        return super.hurtEnemy(stack, target, attacker);
    }

    public void onHitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {

    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        attackCharge = player.getAttackStrengthScale(0.5f);
        return false;
    }

    /**
     * Use to activate the sword's ability upon right-click.
     * Remember to check and set the cool-down!
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The client always passes without calling onUseAbility. The server result comes from the
        // subclass.
        if (!level.isClientSide) {
            return this.onUseAbility(level, player, hand, stack);
        }
        return InteractionResultHolder.pass(stack);
    }

    public InteractionResultHolder<ItemStack> onUseAbility(Level level, Player player, InteractionHand hand, ItemStack stack) {
        return InteractionResultHolder.pass(stack);
    }

    /**
     * Use to passively tick the sword using an inventory tick.
     * It's already checked if it's client-side or not.
     */
    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Non-living holders never reach onPassiveTick.
        if (!level.isClientSide && entity instanceof LivingEntity livingEntity) {
            this.onPassiveTick(stack, level, livingEntity, slotId, isSelected);
        }
        super.inventoryTick(stack, level, entity, slotId, isSelected);
    }

    public void onPassiveTick(ItemStack stack, Level level, LivingEntity entity, int slotId, boolean isSelected) {

    }

    /**
     * Use to react to incoming damage while the holder is using this sword.
     * ModEvents calls it before any damage is dealt, so the event can still be changed or cancelled.
     */
    public void defend(LivingIncomingDamageEvent event, LivingEntity defender, ItemStack activeItem) {

    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Sword-specific lines come before the base tooltip lines.
        this.addSwordTooltips(stack, context, tooltipComponents, tooltipFlag);
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }

    public void addSwordTooltips(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {

    }

    @FunctionalInterface
    public interface OnHitAction {
        void execute(ItemStack stack, LivingEntity target, LivingEntity attacker);
    }

    /**
     * Helper method to set a cool-down using seconds, converting them to ticks.
     * */
    protected void setCooldown(Player player, float seconds) {
        // 20 ticks per second: 1.5 s gives 30 ticks, and 0.02 s rounds to 0.
        setCooldownTicks(player, Math.round(seconds * 20));
    }

    /**
     * Helper method to set a cool-down using ticks.
     * */
    protected void setCooldownTicks(Player player, int ticks) {
        // Cooldowns are kept per item, so every stack of this sword shares one.
        player.getCooldowns().addCooldown(this, ticks);
    }

    /**
     * Helper method to check for cool-down before using certain ability.
     * */
    protected boolean isOnCooldown(Player player) {
        return player.getCooldowns().isOnCooldown(this);
    }

    /**
     * Helper method to play a sound anywhere from an entity (like a player's position).
     * */
    public static void playSound(Level level, Entity entity, SoundEvent sound, float volume, float pitch) {
        // A null player excludes nobody, so every nearby player hears it, the source entity
        // included.
        level.playSound(
                null,
                entity.getX(),
                entity.getY(),
                entity.getZ(),
                sound,
                SoundSource.PLAYERS,
                volume,
                pitch
        );
    }

    /**
     * Overload for a simpler sound implementation with no volume or pitch changes.
     */
    protected void playSound(Level level, Entity entity, SoundEvent sound) {
        playSound(level, entity, sound, 1.0f, 1.0f);
    }

    /**
     * Use when you can't be sure if level is ServerLevel or ClientLevel
     */
    protected void spawnParticles(Level level, ParticleOptions particle, double x, double y, double z, int count, double speed) {
        // Does nothing on a client level.
        if (level instanceof ServerLevel serverLevel) {
            // Spreads particles up to 0.2 blocks on each axis around the point.
            serverLevel.sendParticles(particle, x, y, z, count, 0.2, 0.2, 0.2, speed);
        }
    }

    /**
     * Creates a burst of particles centered on an entity (like a player).
     * Only spawns on ServerLevel for multiplayer sync.
     *
     * @param level The world level
     * @param entity The entity to burst around
     * @param particle The particle type to spawn
     * @param count Amount of particles to spawn
     * @param speed Velocity of the particles
     */
    public static void spawnParticleBurst(Level level, Entity entity, ParticleOptions particle, int count, double speed) {
        if (level instanceof ServerLevel serverLevel) {
            // Position it at the center of the entity's body
            Vec3 pos = entity.position().add(0, entity.getBbHeight() / 2.0, 0);

            serverLevel.sendParticles(
                    particle,
                    pos.x, pos.y, pos.z,
                    count,
                    0.5, 0.5, 0.5,  // Spread across the whole body
                    speed
            );
        }
    }

    /**
     * Creates a ring of particles.
     */
    protected void spawnParticleRing(Level level, Entity entity, ParticleOptions particle, double radius, int points) {
        if (level instanceof ServerLevel serverLevel) {
            double x = entity.getX();
            double y = entity.getY() + 0.1;
            double z = entity.getZ();

            // Points are evenly spaced, so 8 points sit 45 degrees apart. Zero or fewer points
            // spawn nothing and never divide.
            for (int i = 0; i < points; i++) {
                // Calculate angle for each point in the circle
                double angle = (Math.PI * 2 / points) * i;
                double offsetX = x + radius * Math.cos(angle);
                double offsetZ = z + radius * Math.sin(angle);

                // Zero spread and speed keep each particle exactly on its ring point.
                serverLevel.sendParticles(particle, offsetX, y, offsetZ, 1, 0, 0, 0, 0);
            }
        }
    }
}
