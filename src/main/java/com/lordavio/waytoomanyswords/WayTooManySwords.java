/*
 * Mod entry point: constructing it logs a random count, hands the mod event bus to ModRegisters
 * for registration, and subscribes commonSetup, which logs one message once common setup fires.
 */
package com.lordavio.waytoomanyswords;

import com.mojang.logging.LogUtils;
import com.lordavio.waytoomanyswords.registry.ModRegisters;

import java.util.Random;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

@Mod(WayTooManySwords.MODID)
public class WayTooManySwords {
    public static final String MODID = "waytoomanyswords";
    public static final Logger LOGGER = LogUtils.getLogger();

    public WayTooManySwords(IEventBus modEventBus) {
        // nextInt(100) yields 0 to 99, so the count in the log message ranges from 1 to 100.
        int swordCount = new Random().nextInt(100) + 1;
        LOGGER.info("Forging " + swordCount + " swords...");

        ModRegisters.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Now you've got Way Too Many Swords!");
    }
}
