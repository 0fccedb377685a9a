/*
 * Drives each sword's hit effect by having a player holding it attack creatures placed in the
 * shared level, then reading health, drops, sounds, explosions, effects and blocks. Chance effects
 * are checked on both branches by passing rig the condition a roll is to meet, such as
 * nextInt(100) < 10 for a 10% case. tick advances time so that attack charge, invulnerability and
 * scheduled block restores play out. Most attacks use a fresh MiniNoobEntity from mob(x, z), whose
 * full health is 16, so each expected health reads as 16 minus the hit.
 */
package com.lordavio.waytoomanyswords;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lordavio.waytoomanyswords.entity.MiniNoobEntity;
import com.lordavio.waytoomanyswords.registry.ModItems;
import com.lordavio.waytoomanyswords.util.TaskScheduler;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SwordHitTest extends GameTest {

    @Test
    void breadDropsWheatOnALuckyHit() {
        Player player = player(new ItemStack(ModItems.BREAD_SWORD.get()));
        rig(level.random, random -> random.nextInt(100) < 10);
        player.attack(mob(0.5, 2.5));
        // The lucky roll leaves a wheat item entity in the level.
        assertTrue(level.entities.stream().anyMatch(e -> e instanceof ItemEntity item && item.getItem().is(Items.WHEAT)));

        rig(level.random, random -> random.nextInt(100) >= 10);
        player.attack(mob(0.5, 3.5));
        // After the unlucky roll the only item entity is still the wheat from the first hit, so
        // this hit dropped nothing.
        assertEquals(1, level.entities.stream().filter(e -> e instanceof ItemEntity).count());
    }

    @Test
    void diceAddsItsRollWithFeedbackAndCancelsHitsDuringInvulnerability() {
        Player player = player(new ItemStack(ModItems.DICE_SWORD.get()));
        // 0, 7 and 3 are the lowest, highest and a middle value of nextInt(8). The expected health
        // 16 - 2 - extra means the hit deals 2 plus the roll, so a roll of 7 gives 16 - 9 = 7.
        for (int extra : new int[] {0, 7, 3}) {
            rig(player.getRandom(), random -> random.nextInt(8) == extra);
            MiniNoobEntity target = mob(0.5, 2.5);
            level.sounds.clear();
            player.attack(target);
            assertEquals(16 - 2 - extra, target.getHealth(), 1e-4);
            // A roll of 0 plays the villager refusal and 7 plays the experience pickup; anything
            // between plays the dispenser failure. Exactly one sound is expected per hit.
            SoundEvent expected = extra == 0 ? SoundEvents.VILLAGER_NO : extra == 7 ? SoundEvents.EXPERIENCE_ORB_PICKUP : SoundEvents.DISPENSER_FAIL;
            assertEquals(List.of(expected), level.sounds);

            level.sounds.clear();
            // The same target is hit again at once, inside its invulnerability time. Health must
            // not drop and no sound may play, so the roll bonus and its feedback are skipped for a
            // cancelled hit.
            player.attack(target);
            assertEquals(16 - 2 - extra, target.getHealth(), 1e-4);
            assertTrue(level.sounds.isEmpty());
        }
    }

    @Test
    void vampireHealsByAttackCharge() {
        Player player = player(new ItemStack(ModItems.VAMPIRE_SWORD.get()));
        player.setHealth(10);
        // Twenty ticks let the attack charge fill before the first swing.
        tick(20);
        player.attack(mob(0.5, 2.5));
        assertEquals(12, player.getHealth(), 1e-4);
        player.attack(mob(0.5, 3.5));
        // The full-charge hit heals 2, taking health from 10 to 12. The swing right after it, with
        // little charge, heals only 0.5, so healing follows the charge.
        assertEquals(12.5, player.getHealth(), 1e-4);
    }

    @Test
    void berserkGrowsWithMissingHealthUpToItsCap() {
        Player player = player(new ItemStack(ModItems.BERSERK_SWORD.get()));
        player.setHealth(4);
        MiniNoobEntity target = mob(0.5, 2.5);
        player.attack(target);
        // At 4 of 20 health the 6 base damage is multiplied by 1.8.
        assertEquals(16 - 6 * 1.8, target.getHealth(), 1e-4);

        player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(40);
        player.setHealth(2);
        MiniNoobEntity second = mob(0.5, 3.5);
        player.attack(second);
        // With max health raised to 40 and health at 2, the 38 missing points give a factor of
        // 2.5, the cap, rather than a larger one.
        assertEquals(16 - 6 * 2.5, second.getHealth(), 1e-4);
    }

    @Test
    void tntExplodesAtTheTargetOnALuckyHit() {
        Player player = player(new ItemStack(ModItems.TNT_SWORD.get()));
        MiniNoobEntity target = mob(0.5, 2.5);
        rig(level.random, random -> random.nextDouble() < 0.05);
        player.attack(target);
        // The explosion is recorded at the target's exact position.
        assertEquals(List.of(target.position()), level.explosions);

        rig(level.random, random -> random.nextDouble() >= 0.05);
        player.attack(mob(0.5, 3.5));
        // The unlucky roll adds no explosion, so only the one from the first hit remains.
        assertEquals(1, level.explosions.size());
    }

    @Test
    void iceBurnsBurningTargetsAndShattersOntoNearbyMobs() {
        Player player = player(ItemStack.EMPTY);
        // Runs once at enthusiasm 0 and once at 2. The held sword is swapped each time, and 20
        // ticks of recharge come before each hit.
        for (int enthusiasm = 0; enthusiasm <= 2; enthusiasm += 2) {
            player.setItemInHand(InteractionHand.MAIN_HAND, enchanted(ModItems.ICE_SWORD.get(), enthusiasm));
            MiniNoobEntity target = mob(0.5, 2.5);
            MiniNoobEntity bystander = mob(2.5, 0.5);
            target.setRemainingFireTicks(100);
            tick(20);
            player.attack(target);

            // A burning target takes 7 base, plus 2 for burning, plus 0.5 per enthusiasm level,
            // and it is not slowed.
            assertEquals(16 - 7 - 2 - enthusiasm * 0.5, target.getHealth(), 1e-4);
            assertNull(target.getEffect(MobEffects.MOVEMENT_SLOWDOWN));
            // The bystander at 2.5, 0.5 takes 3 shatter damage plus the same 0.5 per level, and
            // gets Slowness with amplifier 1 for 40 ticks.
            assertEquals(16 - 3 - enthusiasm * 0.5, bystander.getHealth(), 1e-4);
            MobEffectInstance slowness = bystander.getEffect(MobEffects.MOVEMENT_SLOWDOWN);
            assertEquals(1, slowness.getAmplifier());
            assertEquals(40, slowness.getDuration());
        }
        MiniNoobEntity cold = mob(0.5, -1.5);
        tick(20);
        player.attack(cold);
        // A target that is not burning takes only the 7 base damage, with no burning bonus.
        assertEquals(16 - 7, cold.getHealth(), 1e-4);
    }

    @Test
    void snowHealsGolemsAndTrapsOtherMobsInPowderSnowForAWhile() {
        Player player = player(new ItemStack(ModItems.SNOW_SWORD.get()));
        SnowGolem golem = EntityType.SNOW_GOLEM.create(level);
        golem.setPos(0.5, 64, 2.5);
        level.addFreshEntity(golem);
        player.attack(golem);
        // Hitting a snow golem restores it to full health and gives it Speed with amplifier 1.
        assertEquals(golem.getMaxHealth(), golem.getHealth());
        assertEquals(1, golem.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());

        // The block under the mob that stands at 2.5, 2.5.
        BlockPos below = new BlockPos(2, 63, 2);
        rig(level.random, random -> random.nextDouble() < 0.2);
        player.attack(mob(2.5, 2.5));
        assertTrue(level.getBlockState(below).is(Blocks.POWDER_SNOW));
        // The powder snow stays through 39 ticks and the block turns back to stone on the 40th,
        // which matches the 2s in the tooltip at 20 ticks a second.
        tick(39);
        assertTrue(level.getBlockState(below).is(Blocks.POWDER_SNOW));
        tick(1);
        assertTrue(level.getBlockState(below).is(Blocks.STONE));

        int[] runs = {0};
        // A task scheduled from inside a running task with delay 1 must still run, and run exactly
        // once, within three ticks.
        TaskScheduler.schedule(level, 1, () -> TaskScheduler.schedule(level, 1, () -> runs[0]++));
        tick(3);
        assertEquals(1, runs[0]);
    }

    @Test
    void shieldParriesEarlyTurningProjectilesBlocksLaterAndIgnoresHitsFromBehind() {
        ItemStack shield = new ItemStack(ModItems.SHIELD_SWORD.get());
        Player defender = player(shield);
        MiniNoobEntity front = mob(0.5, 2.5);
        rightClick(defender);

        // Right after the shield is raised, a melee hit is parried. The defender keeps all 20
        // health, the attacker loses 3 and the shield takes 5 wear.
        defender.hurt(level.damageSources().mobAttack(front), 10);
        assertEquals(20, defender.getHealth(), 1e-4);
        assertEquals(13, front.getHealth(), 1e-4);
        assertEquals(5, shield.getDamageValue());
        Snowball snowball = new Snowball(level, front);
        defender.hurt(level.damageSources().thrown(snowball, front), 4);
        // A projectile inside the parry window is turned around. Its owner becomes the defender
        // and it leaves at 1.5 along positive z, back toward the thrower.
        assertSame(defender, snowball.getOwner());
        assertEquals(1.5, snowball.getDeltaMovement().z, 1e-9);

        // Five ticks later the 0.25s parry window is over, so the same hit is only blocked. 7 of
        // the 10 damage lands, health goes from 20 to 13, and the expected wear is 6 + 11 = 17.
        tick(5);
        defender.hurt(level.damageSources().mobAttack(front), 10);
        assertEquals(13, defender.getHealth(), 1e-4);
        assertEquals(6 + 11, shield.getDamageValue());

        tick(25);
        // An attacker behind the defender, at z -1.5, is neither parried nor blocked. The full 10
        // lands and the shield's wear stays at 17.
        defender.hurt(level.damageSources().mobAttack(mob(0.5, -1.5)), 10);
        assertEquals(3, defender.getHealth(), 1e-4);
        assertEquals(17, shield.getDamageValue());
    }

    @Test
    void noobSpawnsATamedMiniNoobForPlayersOnly() {
        Player player = player(new ItemStack(ModItems.NOOB_SWORD.get()));
        SnowGolem target = EntityType.SNOW_GOLEM.create(level);
        level.addFreshEntity(target);
        rig(level.random, random -> random.nextFloat() < 0.15F);
        player.attack(target);
        List<MiniNoobEntity> minis = level.getEntitiesOfClass(MiniNoobEntity.class, player.getBoundingBox().inflate(1));
        // Exactly one mini noob appears within a block of the player, and the player owns it.
        assertEquals(1, minis.size());
        assertTrue(minis.get(0).isOwnedBy(player));

        MiniNoobEntity attacker = mob(4.5, 4.5);
        rig(level.random, random -> random.nextFloat() < 0.15F);
        // hurtEnemy is called directly with a mob as the attacker. The count of 2 is the earlier
        // mini plus the attacker itself, so no new mini spawns, and the attacker is not tamed.
        ModItems.NOOB_SWORD.get().hurtEnemy(new ItemStack(ModItems.NOOB_SWORD.get()), target, attacker);
        assertEquals(2, level.entities.stream().filter(e -> e instanceof MiniNoobEntity).count());
        assertFalse(attacker.isTame());
    }
}
