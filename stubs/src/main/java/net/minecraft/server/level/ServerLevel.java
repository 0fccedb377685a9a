// Stand-in for Minecraft's ServerLevel: a level of the server, ticked by it.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

import java.util.function.BooleanSupplier;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, DimensionType dimensionType) {
        super(false, server.registryAccess(), server.getRecipeManager(), dimensionType);
        this.server = server;
        server.levels.add(this);
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
            double xOffset, double yOffset, double zOffset, double speed) {
        // Records count copies and returns count, while Minecraft sends packets to players and
        // returns how many it sent to.
        for (int i = 0; i < count; i++) particles.add(particle);
        return count;
    }

    public void tick(BooleanSupplier hasTimeLeft) {
        tickEntities();
    }
}
