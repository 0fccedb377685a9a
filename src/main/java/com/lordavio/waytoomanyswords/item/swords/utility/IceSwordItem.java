/*
 * Ice sword with two on-hit effects and two effects that apply while held. On the server, a hit
 * deals extra damage to burning targets. When the attacker is a player and attackCharge is above
 * 0.9, iceShatter also hurts and slows nearby non-allied entities. While selected, the sword loses
 * durability in ultra-warm dimensions and, when it is the exact main-hand stack, turns nearby
 * water into frosted ice. Damage figures scale with the Enthusiasm level, and the tooltip repeats
 * those formulas.
 */
package com.lordavio.waytoomanyswords.item.swords.utility;

import com.lordavio.waytoomanyswords.item.UrgSwordItem;
import com.lordavio.waytoomanyswords.registry.ModEnchantments;

import java.text.DecimalFormat;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class IceSwordItem extends UrgSwordItem {

    public IceSwordItem() {
        super(250, 7.0F, -2.6F, new Item.Properties());
    }

    @Override
    public void onHitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        Level level = attacker.level();
        if (level.isClientSide()) return;

        int enthusiasm = getEnchantmentLevel(stack, level, ModEnchantments.ENTHUSIASM);

        // 1. Thermal Shock (Bonus Damage on Burning Targets)
        if (target.isOnFire()) {
            // At Enthusiasm 2 the burning-target bonus is 3.0, dealt as a separate hit. The main hit
            // has just made the target invulnerable, which would swallow this smaller one.
            float bonusDamage = 2.0f + enthusiasm * 0.5f;
            target.invulnerableTime = 0;
            target.hurt(level.damageSources().mobAttack(attacker), bonusDamage);

            // Steam effect
            spawnParticleBurst(level, target, ParticleTypes.CLOUD, 8, 0.1);
            playSound(level, target, SoundEvents.FIRE_EXTINGUISH, 0.5F, 1.5F);
        }

        // 2. Ice Shatter (shards hit nearby entities on a fully charged attack)
        if (attacker instanceof Player player) {
            // attackCharge is an inherited field; the 0.9 threshold limits shards to near-full
            // swings.
            if (attackCharge > 0.9f) {
                iceShatter(level, player, target, enthusiasm);
            }
        }
    }

    private void iceShatter(Level level, Player player, LivingEntity primaryTarget, int enthusiasm) {
        float shardDamage = 3.0f + enthusiasm * 0.5f;
        Vec3 lookVec = player.getLookAngle();
        double sweepRange = 3.0;
        // The sweep area is the player's box grown 3 blocks sideways and 1 block vertically. The
        // filter drops the player, the entity already hit and allies.
        AABB sweepBox = player.getBoundingBox().inflate(sweepRange, 1.0, sweepRange);

        List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, sweepBox,
                e -> e != player && e != primaryTarget && !player.isAlliedTo(e));

        // Visuals
        for(int i=0; i<12; ++i) {
            // Twelve puffs are spread ±0.4 around a point one look-vector step from the player, at
            // half body height.
            double spreadX = lookVec.x + (level.random.nextDouble() - 0.5) * 0.8;
            double spreadZ = lookVec.z + (level.random.nextDouble() - 0.5) * 0.8;
            spawnParticles(level, ParticleTypes.ITEM_SNOWBALL, player.getX() + spreadX, player.getY(0.5), player.getZ() + spreadZ, 2, 0.15);
        }

        for (LivingEntity entity : targets) {
            // At level 0 each shard deals 3.0 and applies Slowness with amplifier 1 for 40 ticks.
            entity.hurt(level.damageSources().playerAttack(player), shardDamage);
            entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 1));
        }
        playSound(level, player, SoundEvents.GLASS_BREAK, 0.8F, 1.4F);
    }

    @Override
    public void onPassiveTick(ItemStack stack, Level level, LivingEntity entity, int slotId, boolean isSelected) {
        // Both held effects require the sword to be the selected item.
        if (!isSelected) return;

        // 3. Nether Weakness (High Heat Degradation)
        // In an ultra-warm dimension, durability drains (Ice melts)
        if (level.dimensionType().ultraWarm()) {
            // Drains 1 durability whenever game time is a multiple of 60, which is once every 60
            // ticks while held.
            if (level.getGameTime() % 60 == 0) {
                stack.hurtAndBreak(1, entity, LivingEntity.getSlotForHand(entity.getUsedItemHand()));
                spawnParticles(level, ParticleTypes.DRIPPING_WATER, entity.getX(), entity.getY() + 1, entity.getZ(), 4, 0.05);
            }
        }

        // 4. Frost Walker Effect while held in the main hand
        if (entity.onGround() && entity.getMainHandItem() == stack) {
            // The identity check (==) counts only this exact stack in the main hand, not an equal
            // copy.
            applyFrostWalker(level, entity);
        }
    }

    private void applyFrostWalker(Level level, LivingEntity entity) {
        // Checks the layer under the entity's feet in a 5x5 square, trimmed to a circle of radius
        // 2 around the entity's position.
        BlockPos blockPos = entity.blockPosition().below();
        int radius = 2;

        BlockState frostedIceState = Blocks.FROSTED_ICE.defaultBlockState();
        for (BlockPos pos : BlockPos.betweenClosed(blockPos.offset(-radius, 0, -radius), blockPos.offset(radius, 0, radius))) {
            if (pos.closerToCenterThan(entity.position(), radius)) {
                BlockState state = level.getBlockState(pos);
                // Only water with air directly above freezes. scheduleTick hands each new block to
                // frosted ice's own tick logic after a random 60–120 ticks.
                if (state.is(Blocks.WATER) && level.getBlockState(pos.above()).isAir()) {
                    level.setBlockAndUpdate(pos, frostedIceState);
                    level.scheduleTick(pos, Blocks.FROSTED_ICE, Mth.nextInt(entity.getRandom(), 60, 120));
                }
            }
        }
    }

    @Override
    public void addSwordTooltips(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        int enthusiasm = getEnchantmentLevel(stack, context.level(), ModEnchantments.ENTHUSIASM);
        // Uses the same formulas as onHitEntity and iceShatter: level 1 shows 2.5 and 3.5.
        float extraDamage = 2.0f + enthusiasm * 0.5f;
        float shardDamage = 3.0f + enthusiasm * 0.5f;
        DecimalFormat fmt = new DecimalFormat("#.#");

        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.ice_sword.flavor"));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.ice_sword.passive", fmt.format(shardDamage)));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.ice_sword.thermal", fmt.format(extraDamage)));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.ice_sword.frost_walker"));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.ice_sword.weakness"));
    }
}
