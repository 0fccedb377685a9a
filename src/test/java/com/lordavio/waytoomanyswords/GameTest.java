/*
 * Base for the tests. Once per class it starts the game on the client dist, keeps the launcher and
 * its server level in static fields, and lays a 17 by 17 stone floor at y 63 from −8 to 8.
 * Entities placed at y 64 stand on that floor. Before each test, the level's recorded entities,
 * sounds, particles and explosions are cleared. Helpers create players and mobs, enchant stacks,
 * right-click, tick the server and seed random sources.
 */
package com.lordavio.waytoomanyswords;

import com.lordavio.waytoomanyswords.entity.MiniNoobEntity;
import com.lordavio.waytoomanyswords.registry.ModEnchantments;
import com.lordavio.waytoomanyswords.registry.ModEntities;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the mod through the launcher, as the game does, and gives each test a world to act in.
 */
public abstract class GameTest {
    protected static Launcher game;
    protected static ServerLevel level;

    @BeforeAll
    static void startGame() throws Exception {
        game = Launcher.start(Dist.CLIENT);
        level = game.level();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
    }

    @BeforeEach
    void clearWorld() {
        level.entities.clear();
        level.sounds.clear();
        level.particles.clear();
        level.explosions.clear();
    }

    /** A player standing on the ground at the origin, facing south, holding the given stack. */
    protected static Player player(ItemStack held) {
        Player player = new Player(level);
        // Centre of the origin block, on top of the stone floor.
        player.setPos(0.5, 64, 0.5);
        player.setOnGround(true);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        level.addFreshEntity(player);
        return player;
    }

    protected static MiniNoobEntity mob(double x, double z) {
        MiniNoobEntity mob = ModEntities.MINI_NOOB.get().create(level);
        mob.setPos(x, 64, z);
        level.addFreshEntity(mob);
        return mob;
    }

    protected static ItemStack enchanted(Item item, int enthusiasm) {
        ItemStack stack = new ItemStack(item);
        // Looks up the Enthusiasm holder in the level's enchantment registry; getOrThrow throws if
        // it is absent.
        stack.enchant(level.registryAccess().lookup(Registries.ENCHANTMENT).orElseThrow()
                .getOrThrow(ModEnchantments.ENTHUSIASM), enthusiasm);
        return stack;
    }

    protected static InteractionResult rightClick(Player player) {
        return player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
    }

    protected static void tick(int ticks) {
        // The time check always reports spare time; each iteration runs one server tick.
        for (int i = 0; i < ticks; i++) game.server.tickServer(() -> true);
    }

    /** Seeds a random source so that its next roll passes the given check. */
    protected static void rig(RandomSource random, Predicate<RandomSource> roll) {
        long seed = 0;
        while (!roll.test(RandomSource.create(seed))) seed++;
        random.setSeed(seed);
    }
}
