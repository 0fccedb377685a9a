/*
 * Gives a sword a chance to blow up whatever it hits and a right-click ability that throws primed
 * TNT. The hit roll and the tooltip compute chance and power from the Enthusiasm level with the
 * same formulas, so they must change together. The thrown TNT is created only on the server. The
 * cooldown is set on both sides, but only once the isOnCooldown check has passed.
 */
package com.lordavio.waytoomanyswords.item.swords.risky;

import com.lordavio.waytoomanyswords.item.UrgSwordItem;
import com.lordavio.waytoomanyswords.registry.ModEnchantments;

import java.text.DecimalFormat;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TntSwordItem extends UrgSwordItem {

    public TntSwordItem() {
        super(150, 5.0F, -2.4F, new Item.Properties());
    }

    @Override
    public void onHitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Server-side only, so the roll and any explosion happen once, from the server's random
        // source.
        if (attacker.level().isClientSide) return;

        int enthusiasm = getEnchantmentLevel(stack, attacker.level(), ModEnchantments.ENTHUSIASM);
        // At level 2 the chance is 0.10 and the power is 3.0 × 1.4 = 4.2.
        double explosionChance = 0.05 + (enthusiasm * 0.025);
        float explosionPower = 3.0F * (1.0F + (enthusiasm * 0.2f));

        if (attacker.level().random.nextDouble() < explosionChance) {
            // The blast is centred on the target, credits the attacker as its source and uses the
            // TNT block-interaction mode.
            attacker.level().explode(attacker, target.getX(), target.getY(), target.getZ(), explosionPower, Level.ExplosionInteraction.TNT);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> onUseAbility(Level level, Player player, InteractionHand hand, ItemStack stack) {
        if (isOnCooldown(player)) return InteractionResultHolder.pass(stack);

        if (!level.isClientSide) {
            Vec3 lookVec = player.getLookAngle();
            // Spawned 0.8 blocks along the look direction from eye height, so the TNT starts in
            // front of the player's face rather than at the feet.
            double spawnX = player.getX() + lookVec.x * 0.8;
            double spawnY = player.getEyeY() + lookVec.y * 0.8;
            double spawnZ = player.getZ() + lookVec.z * 0.8;

            PrimedTnt tnt = new PrimedTnt(level, spawnX, spawnY, spawnZ, player);
            tnt.setFuse(40);

            double launchPower = 1.2;
            // Velocity is the look vector × 1.2 with an extra 0.2 of upward lift. The player's own
            // motion is added, so a running throw keeps its momentum. hasImpulse flags the changed
            // velocity so it is sent to clients.
            Vec3 launchVelocity = new Vec3(lookVec.x * launchPower, lookVec.y * launchPower + 0.2, lookVec.z * launchPower).add(player.getDeltaMovement());
            tnt.setDeltaMovement(launchVelocity);
            tnt.hasImpulse = true;

            level.addFreshEntity(tnt);
            spawnParticleRing(level, player, ParticleTypes.FLAME, 1.2, 16);
            spawnParticleBurst(level, player, ParticleTypes.POOF, 12, 0.08);
            spawnParticles(level, ParticleTypes.SMOKE, spawnX, spawnY, spawnZ, 8, 0.05);
            playSound(level, player, SoundEvents.TNT_PRIMED, 1.0F, 1.0F);

            // Each throw costs 5 durability, charged to the hand that used the sword.
            stack.hurtAndBreak(5, player, LivingEntity.getSlotForHand(hand));
        }

        // Runs on both sides so client and server agree on the cooldown. It is reached only after
        // the isOnCooldown check passes.
        setCooldown(player, 45.0F);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }

    @Override
    public void addSwordTooltips(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        int enthusiasm = getEnchantmentLevel(stack, context.level(), ModEnchantments.ENTHUSIASM);
        // Uses the same formulas as onHitEntity, converted for display. The "#.#" format keeps at
        // most one decimal, so level 1 shows 7.5 and 3.6.
        double chancePercent = (0.05 + (enthusiasm * 0.025)) * 100;
        float power = 3.0F * (1.0F + (enthusiasm * 0.2f));

        DecimalFormat fmt = new DecimalFormat("#.#");
        String formattedChance = fmt.format(chancePercent);
        String formattedPower = fmt.format(power);

        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.tnt_sword.flavor"));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.tnt_sword.effect", formattedChance, formattedPower));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.tnt_sword.ability"));
    }
}
