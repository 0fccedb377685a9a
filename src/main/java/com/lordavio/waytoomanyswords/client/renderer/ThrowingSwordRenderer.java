/*
 * Renders a ThrowingSwordEntity by drawing its weapon stack with the item renderer rather than a
 * dedicated model. Each frame pushes a pose and rotates it to the entity's yaw and pitch. It adds
 * a spin while the sword is airborne, draws the item, then pops the pose before the base renderer
 * runs.
 */
package com.lordavio.waytoomanyswords.client.renderer;

import com.lordavio.waytoomanyswords.entity.projectile.ThrowingSwordEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;

/**
 * Draws the thrown sword as its item, turned to the entity's heading. It spins while in flight
 * and stops once stuck in the ground.
 */
public class ThrowingSwordRenderer extends EntityRenderer<ThrowingSwordEntity> {
    private final ItemRenderer itemRenderer;

    public ThrowingSwordRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(ThrowingSwordEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
            MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        // Subtracting 90 degrees turns the item so it runs along the entity's heading; the pitch
        // then tilts it about the Z axis.
        poseStack.mulPose(Axis.YP.rotationDegrees(entity.getYRot() - 90.0F));
        poseStack.mulPose(Axis.ZP.rotationDegrees(entity.getXRot()));
        if (!entity.isInGround()) {
            // 30 degrees per client tick, smoothed by the partial tick.
            poseStack.mulPose(Axis.ZP.rotationDegrees((entity.clientSideRotationTicks + partialTick) * 30.0F));
        }
        // The entity id is passed as the seed, so models with random variants stay the same for
        // this entity from frame to frame.
        itemRenderer.renderStatic(entity.getWeaponItem(), ItemDisplayContext.GROUND, packedLight, OverlayTexture.NO_OVERLAY,
                poseStack, buffer, entity.level(), entity.getId());
        poseStack.popPose();
        // Called after popPose so the base rendering, such as a name tag, uses the unrotated pose.
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(ThrowingSwordEntity entity) {
        return ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
    }
}
