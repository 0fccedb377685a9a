/*
 * Draws MiniNoobEntity with the standard player model, shrunk to half size, and always with one
 * fixed texture.
 */
package com.lordavio.waytoomanyswords.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lordavio.waytoomanyswords.WayTooManySwords;
import com.lordavio.waytoomanyswords.entity.MiniNoobEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MiniNoobRenderer extends HumanoidMobRenderer<MiniNoobEntity, PlayerModel<MiniNoobEntity>> {
    private static final ResourceLocation NOOB_TEXTURE = ResourceLocation.fromNamespaceAndPath(WayTooManySwords.MODID,
            "textures/entity/mini_noob.png");

    public MiniNoobRenderer(EntityRendererProvider.Context context) {
        // false selects the wide-armed player model variant. 0.25F is the shadow radius, which the
        // half-size scale does not shrink on its own.
        super(context, new PlayerModel<>(context.bakeLayer(ModelLayers.PLAYER), false), 0.25F);
    }

    @Override
    protected void scale(MiniNoobEntity pLivingEntity, PoseStack pPoseStack, float pPartialTickTime) {
        // The scale is pushed onto the pose stack before the parent's own scaling, and the two
        // multiply. A player-sized model therefore renders at half its height.
        pPoseStack.scale(0.5F, 0.5F, 0.5F);
        super.scale(pLivingEntity, pPoseStack, pPartialTickTime);
    }

    @Override
    public ResourceLocation getTextureLocation(MiniNoobEntity pEntity) {
        return NOOB_TEXTURE;
    }
}
