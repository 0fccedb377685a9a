// Stand-in for Minecraft's Projectile: flies by its motion each tick and hits the block or living entity it meets.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import java.util.List;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public Entity getOwner() {
        return owner;
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // The inaccuracy argument is ignored and the rotation is not set, while Minecraft adds
        // random spread scaled by inaccuracy.
        setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity));
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        Vec3 direction = calculateViewVector(xRot + roll, yRot);
        shoot(direction.x, direction.y, direction.z, velocity, inaccuracy);
        // The shooter's vertical motion is always dropped, while Minecraft keeps it when the
        // shooter is airborne.
        setDeltaMovement(getDeltaMovement().add(shooter.getDeltaMovement().x, 0, shooter.getDeltaMovement().z));
    }

    protected boolean canFly() {
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();
        int steps = Math.max(1, (int) Math.ceil(motion.length() / 0.25));
        for (int i = 0; i < steps && canFly() && !isRemoved(); i++) {
            List<LivingEntity> touchedBefore = touching();
            setPos(position().add(motion.scale(1.0 / steps)));
            BlockPos pos = blockPosition();
            if (!level().getBlockState(pos).canBeReplaced()) {
                onHit(new BlockHitResult(position(), Direction.UP, pos, false));
                return;
            }
            for (LivingEntity entity : touching()) {
                if (!touchedBefore.contains(entity)) {
                    onHit(new EntityHitResult(entity));
                    return;
                }
            }
        }
        if (canFly()) setDeltaMovement(getDeltaMovement().scale(0.99).add(0, -0.05, 0));
    }

    private List<LivingEntity> touching() {
        return level().getEntitiesOfClass(LivingEntity.class, getBoundingBox(), entity -> entity != owner);
    }

    protected void onHit(net.minecraft.world.phys.HitResult result) {
        if (result instanceof EntityHitResult entityHit) onHitEntity(entityHit);
        else onHitBlock((BlockHitResult) result);
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
    }
}
