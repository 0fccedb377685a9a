package com.lordavio.waytoomanyswords.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "waytoomanyswords")
public class TaskScheduler {

    private record DelayedTask(int targetTick, Runnable action) {}
    private static final List<DelayedTask> TASKS = new CopyOnWriteArrayList<>();

    /**
     * Schedules a task to run after a specific number of game ticks.
     * @param level The current Level (used to access the Server).
     * @param delayTicks How many ticks to wait before running the action.
     * @param action The code you want to run later.
     */
    public static void schedule(Level level, int delayTicks, Runnable action) {
        // Client-side calls, and server-side calls without a server, are dropped and never run.
        if (level.isClientSide()) return; // Only schedule on server

        // A zero or negative delay runs the action at once, on the caller's thread.
        if (delayTicks <= 0) {
            action.run();
        } else if (level.getServer() != null) {
            int currentTick = level.getServer().getTickCount();
            TASKS.add(new DelayedTask(currentTick + delayTicks, action));
        }
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        if (TASKS.isEmpty()) return;
        int currentTick = event.getServer().getTickCount();
        // A snapshot, so an action may schedule more; each task is removed before it runs.
        for (DelayedTask task : TASKS) {
            // Uses >= so a task whose target tick has passed still runs; for example, a delay of 5
            // at tick 100 targets 105.
            if (currentTick >= task.targetTick()) {
                TASKS.remove(task);
                task.action().run();
            }
        }
    }
}
