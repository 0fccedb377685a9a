/*
 * Right-clicking summons a 2x2 cactus column a few blocks ahead. The column grows layer by layer,
 * flings entities upward as each layer appears and later removes itself. use() works out the
 * footprint with findGround and get2x2, then queues one TaskScheduler job per layer plus one
 * removal job. The jobs capture the footprint, height and launch power, so all later work runs on
 * values fixed at the click. All the work happens on the server; the client call just passes.
 */
package com.lordavio.waytoomanyswords.item.swords.utility;

import com.lordavio.waytoomanyswords.item.UrgSwordItem;
import com.lordavio.waytoomanyswords.registry.ModBlocks;
import com.lordavio.waytoomanyswords.registry.ModEnchantments;
import com.lordavio.waytoomanyswords.util.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class CactusSwordItem extends UrgSwordItem {

    public CactusSwordItem() {
        super(180, 5.5F, -2.6F, new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (!level.isClientSide()) {
            int enthusiasm = getEnchantmentLevel(stack, level, ModEnchantments.ENTHUSIASM);
            Direction facing = player.getDirection();
            // Three blocks ahead along the player's horizontal facing; findGround then searches
            // downward from there.
            BlockPos origin = player.blockPosition().relative(facing, 3);
            BlockPos groundPos = findGround(level, origin);

            if (groundPos != null) {
                List<BlockPos> footprint = get2x2(groundPos, facing);
                // Example at level 1: height 4 and launch power 0.66. Layers are scheduled with
                // delays 0, 5, 10 and 15, and removal with delay 160.
                int maxHeight = 3 + enthusiasm;
                int ticksPerLayer = 5;
                double launchPower = 0.58 + (enthusiasm * 0.08);
                int despawnTicks = 160;

                // Grow the cactus one layer at a time, launching entities standing on each new layer
                for (int h = 0; h < maxHeight; h++) {
                    final int yOffset = h;
                    final int delayTicks = h * ticksPerLayer;

                    TaskScheduler.schedule(level, delayTicks, () -> {
                        for (BlockPos base : footprint) {
                            BlockPos target = base.above(yOffset);
                            // Only replaceable cells are filled, so existing solid blocks are left
                            // alone and the column can have gaps. Flag 3 notifies neighbours and
                            // sends the change to clients.
                            if (level.getBlockState(target).canBeReplaced()) {
                                level.setBlock(target, ModBlocks.SUMMONED_CACTUS.get().defaultBlockState(), 3);

                                if (level instanceof ServerLevel serverLevel) {
                                    BlockState particleState = ModBlocks.SUMMONED_CACTUS.get().defaultBlockState();
                                    serverLevel.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, particleState), target.getX() + 0.5, target.getY() + 0.5, target.getZ() + 0.5, 12, 0.25, 0.25, 0.25, 0.1);
                                }
                            }
                        }
                        // Entities on this layer are launched whether or not any block was placed
                        // here.
                        launchEntitiesOnLayer(level, footprint, yOffset, launchPower);
                        level.playSound(null, groundPos.above(yOffset), SoundEvents.WOOL_PLACE, SoundSource.BLOCKS, 1.0F, 0.6F);
                    });
                }

                // Remove the summoned cactus blocks after the despawn delay
                TaskScheduler.schedule(level, despawnTicks, () -> {
                    for (int h = 0; h < maxHeight; h++) {
                        for (BlockPos base : footprint) {
                            BlockPos target = base.above(h);
                            // Only cells still holding the summoned cactus are removed, so any
                            // other block now in those cells is left in place.
                            if (level.getBlockState(target).is(ModBlocks.SUMMONED_CACTUS.get())) {
                                if (level instanceof ServerLevel serverLevel) {
                                    BlockState particleState = ModBlocks.SUMMONED_CACTUS.get().defaultBlockState();
                                    serverLevel.sendParticles(new BlockParticleOption(ParticleTypes.BLOCK, particleState), target.getX() + 0.5, target.getY() + 0.5, target.getZ() + 0.5, 12, 0.25, 0.25, 0.25, 0.1);
                                }
                                level.removeBlock(target, false);
                            }
                        }
                    }
                });

                // Cooldown (250 ticks) and 5 durability are charged only on this success path.
                player.getCooldowns().addCooldown(this, 250);
                stack.hurtAndBreak(5, player, LivingEntity.getSlotForHand(hand));
                return InteractionResultHolder.success(stack);
            }
        }
        return InteractionResultHolder.pass(stack);
    }

    /**
     * For each footprint column, finds living entities in that block's cube extended 0.5 upward.
     * Each one's vertical speed is set to launchPower, replacing any existing vertical speed
     * rather than adding to it.
     */
    private void launchEntitiesOnLayer(Level level, List<BlockPos> footprint, int yOffset, double launchPower) {
        for (BlockPos base : footprint) {
            BlockPos target = base.above(yOffset);
            // One random horizontal nudge of ±0.1 per column, shared by every entity found in that
            // column.
            double randomX = (level.random.nextDouble() * 0.2) - 0.1;
            double randomZ = (level.random.nextDouble() * 0.2) - 0.1;

            AABB launchBox = new AABB(target).expandTowards(0, 0.5, 0);
            List<LivingEntity> entities = level.getEntitiesOfClass(LivingEntity.class, launchBox);
            for (LivingEntity entity : entities) {
                Vec3 currentVel = entity.getDeltaMovement();
                // An entity overlapping two columns is found once per column, and since each pass
                // reads the velocity just written, its nudges add up.
                entity.setDeltaMovement(currentVel.x + randomX, launchPower, currentVel.z + randomZ);
                entity.hasImpulse = true;
            }
        }
    }

    /**
     * Builds the square from origin: origin itself, one step to the facing's clockwise side, one
     * step forward and the forward-side corner. For example, facing north puts the square to the
     * north and east.
     */
    private List<BlockPos> get2x2(BlockPos origin, Direction facing) {
        List<BlockPos> list = new ArrayList<>();
        Direction right = facing.getClockWise();
        list.add(origin);
        list.add(origin.relative(right));
        list.add(origin.relative(facing));
        list.add(origin.relative(facing).relative(right));
        return list;
    }

    /**
     * Walks down at most six cells from pos and returns the first replaceable cell with a non-air
     * block beneath it. If none is found it returns pos itself, so the column is then built at the
     * starting height.
     */
    private BlockPos findGround(Level level, BlockPos pos) {
        BlockPos.MutableBlockPos mutable = pos.mutable();
        for (int i = 0; i < 6; i++) {
            BlockState state = level.getBlockState(mutable);
            BlockState below = level.getBlockState(mutable.below());
            if (state.canBeReplaced() && !below.isAir()) {
                return mutable.immutable();
            }
            mutable.move(Direction.DOWN);
        }
        return pos;
    }

    @Override
    public void addSwordTooltips(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        int enthusiasm = getEnchantmentLevel(stack, context.level(), ModEnchantments.ENTHUSIASM);
        // Matches the layer count used in use().
        int maxHeight = 3 + enthusiasm;
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.cactus_sword.flavor"));
        tooltipComponents.add(Component.translatable("tooltip.waytoomanyswords.cactus_sword.ability", maxHeight));
    }
}
