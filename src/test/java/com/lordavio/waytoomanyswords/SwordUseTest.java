/*
 * Checks what each sword does when used, while held, in its tooltip and as a thrown entity. Each
 * test gives a sword to a fresh player, uses it with rightClick, advances time with tick, and
 * reads effects, blocks, entities, cooldowns and durability. Expected values are mostly given at
 * enthusiasm 0 and 2, so the growth per level can be read off the pair. Tests that change shared
 * state, such as the level's biome, an extra server level or a test block, put it back before they
 * end.
 */
package com.lordavio.waytoomanyswords;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lordavio.waytoomanyswords.entity.MiniNoobEntity;
import com.lordavio.waytoomanyswords.entity.projectile.ThrowingSwordEntity;
import com.lordavio.waytoomanyswords.item.UrgSwordItem;
import com.lordavio.waytoomanyswords.registry.ModBlocks;
import com.lordavio.waytoomanyswords.registry.ModEnchantments;
import com.lordavio.waytoomanyswords.registry.ModEntities;
import com.lordavio.waytoomanyswords.registry.ModItems;
import com.lordavio.waytoomanyswords.registry.ModTiers;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.dimension.DimensionType;

import org.junit.jupiter.api.Test;

class SwordUseTest extends GameTest {

    @Test
    void breadIsEatenWhenHungryAndRefusedWhenFull() {
        Player hungry = player(new ItemStack(ModItems.BREAD_SWORD.get()));
        hungry.getFoodData().setFoodLevel(10);
        // At food level 10 the use starts eating and returns CONSUME. After 32 ticks the food
        // level is 15 and a stick is left in the hand.
        assertEquals(InteractionResult.CONSUME, rightClick(hungry));
        tick(32);
        assertEquals(15, hungry.getFoodData().getFoodLevel());
        assertTrue(hungry.getMainHandItem().is(Items.STICK));

        Player full = player(new ItemStack(ModItems.BREAD_SWORD.get()));
        // For a player whose food level was left unchanged, the use fails and no eating starts.
        assertEquals(InteractionResult.FAIL, rightClick(full));
        assertFalse(full.isUsingItem());
    }

    @Test
    void tntLaunchesPrimedTntThenCoolsDown() {
        Player player = player(new ItemStack(ModItems.TNT_SWORD.get()));
        rightClick(player);
        List<PrimedTnt> tnt = level.getEntitiesOfClass(PrimedTnt.class, player.getBoundingBox().inflate(2));
        assertEquals(1, tnt.size());
        // Exactly one primed TNT is launched near the player, with a 40-tick fuse and a speed
        // above 1 along positive z.
        assertEquals(40, tnt.get(0).getFuse());
        assertTrue(tnt.get(0).getDeltaMovement().z > 1.0);
        // The use sets a 900-tick cooldown and costs 5 durability.
        assertEquals(900, player.getCooldowns().getRemaining(ModItems.TNT_SWORD.get()));
        assertEquals(5, player.getMainHandItem().getDamageValue());

        // While the cooldown runs, the use passes and spawns no more TNT.
        assertEquals(InteractionResult.PASS, rightClick(player));
        assertEquals(1, level.entities.stream().filter(e -> e instanceof PrimedTnt).count());
    }

    @Test
    void cactusGrowsItsPillarLayerByLayerLaunchingMobsThenGoes() {
        Player player = player(new ItemStack(ModItems.CACTUS_SWORD.get()));
        // This stone sits where the third layer grows, so the test can check that growth never
        // replaces a block already there.
        BlockPos kept = new BlockPos(0, 66, 4);
        level.setBlock(kept, Blocks.STONE.defaultBlockState(), 3);
        MiniNoobEntity standing = mob(0.5, 3.5);
        assertEquals(InteractionResult.SUCCESS, rightClick(player));

        // The first layer is a 2x2 square at y 64 covering x -1 to 0 and z 3 to 4, and the block
        // above each of them is still air.
        for (BlockPos pos : List.of(new BlockPos(0, 64, 3), new BlockPos(-1, 64, 3), new BlockPos(0, 64, 4), new BlockPos(-1, 64, 4))) {
            assertTrue(level.getBlockState(pos).is(ModBlocks.SUMMONED_CACTUS.get()));
            assertTrue(level.getBlockState(pos.above()).isAir());
        }
        // The mob standing on the pillar is launched with an upward speed of exactly 0.58.
        assertEquals(0.58, standing.getDeltaMovement().y, 1e-9);
        // The layer at y 65 is checked after 5 ticks and the layer at y 66 after 10, one layer per
        // 5 ticks.
        tick(5);
        assertTrue(level.getBlockState(new BlockPos(0, 65, 3)).is(ModBlocks.SUMMONED_CACTUS.get()));
        tick(5);
        assertTrue(level.getBlockState(new BlockPos(-1, 66, 4)).is(ModBlocks.SUMMONED_CACTUS.get()));
        assertTrue(level.getBlockState(kept).is(Blocks.STONE));
        // The 250-tick cooldown has run down by the 10 elapsed ticks, and the use cost 5
        // durability.
        assertEquals(250 - 10, player.getCooldowns().getRemaining(ModItems.CACTUS_SWORD.get()));
        assertEquals(5, player.getMainHandItem().getDamageValue());

        // By 160 ticks after the use, the checked top and bottom cactus blocks are air again,
        // while the stone that was never replaced remains.
        tick(150);
        assertTrue(level.getBlockState(new BlockPos(-1, 66, 4)).isAir());
        assertTrue(level.getBlockState(new BlockPos(0, 64, 3)).isAir());
        assertTrue(level.getBlockState(kept).is(Blocks.STONE));
    }

    @Test
    void invisibleHidesThePlayerLongerWithEnthusiasm() {
        Player plain = player(new ItemStack(ModItems.INVISIBLE_SWORD.get()));
        rightClick(plain);
        // Without enthusiasm the effect lasts 120 ticks, which is 6s, with a 1000-tick cooldown.
        // At enthusiasm 2 it lasts 160 ticks.
        assertEquals(120, plain.getEffect(MobEffects.INVISIBILITY).getDuration());
        assertEquals(1000, plain.getCooldowns().getRemaining(ModItems.INVISIBLE_SWORD.get()));

        Player keen = player(enchanted(ModItems.INVISIBLE_SWORD.get(), 2));
        rightClick(keen);
        assertEquals(160, keen.getEffect(MobEffects.INVISIBILITY).getDuration());
    }

    @Test
    void snowThrowsASnowballAndWearsFasterInWarmPlaces() {
        Player player = player(new ItemStack(ModItems.SNOW_SWORD.get()));
        rightClick(player);
        assertEquals(1, level.entities.stream().filter(e -> e instanceof Snowball).count());
        // Throwing a snowball costs 1 durability in the level's usual biome.
        assertEquals(1, player.getMainHandItem().getDamageValue());

        Holder<Biome> temperate = level.biome;
        // With the biome swapped for one at temperature 2.0, the same throw costs 3, raising the
        // wear from 1 to 4. The original biome is restored right after.
        level.biome = Holder.direct(new Biome(2.0F));
        rightClick(player);
        level.biome = temperate;
        assertEquals(4, player.getMainHandItem().getDamageValue());
    }

    @Test
    void shieldUseEntersTheStanceThatItsModelPropertyShows() {
        ItemStack shield = new ItemStack(ModItems.SHIELD_SWORD.get());
        Player player = player(shield);
        rightClick(player);
        assertTrue(player.isUsingItem());
        ResourceLocation blocking = ResourceLocation.withDefaultNamespace("blocking");
        // The blocking model property reads 1 only for the stack the entity is using. Another
        // stack of the same item reads 0, and so does a call with no entity.
        assertEquals(1.0F, ItemProperties.getProperty(shield, blocking).call(shield, Minecraft.getInstance().level, player, 0));
        ItemStack other = new ItemStack(ModItems.SHIELD_SWORD.get());
        assertEquals(0.0F, ItemProperties.getProperty(other, blocking).call(other, Minecraft.getInstance().level, player, 0));
        assertEquals(0.0F, ItemProperties.getProperty(shield, blocking).call(shield, Minecraft.getInstance().level, null, 0));
    }

    @Test
    void iceMeltsInUltraWarmDimensionsAndFreezesWaterUnderfoot() {
        // DimensionType(true) gives an ultra-warm dimension. Its level is removed from
        // game.server.levels at the end so that it does not keep ticking afterwards.
        ServerLevel nether = new ServerLevel(game.server, new DimensionType(true));
        Player melting = new Player(nether);
        melting.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ICE_SWORD.get()));
        nether.addFreshEntity(melting);
        tick(59);
        assertEquals(0, melting.getMainHandItem().getDamageValue());
        tick(1);
        // The wear stays 0 through 59 ticks and reaches 1 on tick 60 while the sword is held
        // there.
        assertEquals(1, melting.getMainHandItem().getDamageValue());
        game.server.levels.remove(nether);

        BlockPos water = new BlockPos(0, 63, 0);
        level.setBlock(water, Blocks.WATER.defaultBlockState(), 3);
        player(new ItemStack(ModItems.ICE_SWORD.get()));
        // Holding the ice sword for one tick turns the water at 0,63,0 into frosted ice. The block
        // is set back to stone afterwards.
        tick(1);
        assertTrue(level.getBlockState(water).is(Blocks.FROSTED_ICE));
        level.setBlock(water, Blocks.STONE.defaultBlockState(), 3);
    }

    @Test
    void noobSummonsABuffedMiniNoobWithAWeakCopy() {
        Player player = player(enchanted(ModItems.NOOB_SWORD.get(), 2));
        rightClick(player);
        MiniNoobEntity mini = level.getEntitiesOfClass(MiniNoobEntity.class, player.getBoundingBox()).get(0);
        assertTrue(mini.isOwnedBy(player));
        // At enthusiasm 2 the summoned mini has scale 1.5 and max health 20.8, which is the base
        // 16 times 1.3, and it starts at full health. Its attack damage is 4.2, the base 3 times
        // 1.4.
        assertEquals(1.5, mini.getAttribute(Attributes.SCALE).getBaseValue());
        assertEquals(20.8, mini.getMaxHealth(), 1e-4);
        assertEquals(20.8, mini.getHealth(), 1e-4);
        assertEquals(4.2, mini.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue(), 1e-9);

        ItemStack copy = mini.getMainHandItem();
        // The copy of the sword in the mini's hand carries a single attribute modifier of 1.0 and
        // no enchantments.
        List<ItemAttributeModifiers.Entry> modifiers = copy.get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers();
        assertEquals(1, modifiers.size());
        assertEquals(1.0, modifiers.get(0).modifier().amount());
        assertNull(copy.get(DataComponents.ENCHANTMENTS));
        // Summoning sets a 300-tick cooldown and costs 3 durability.
        assertEquals(300, player.getCooldowns().getRemaining(ModItems.NOOB_SWORD.get()));
        assertEquals(3, player.getMainHandItem().getDamageValue());
    }

    @Test
    void tooltipsShowTheNumbersForTheirEnthusiasm() {
        // Each item maps to two substrings, the first expected at enthusiasm 0 and the second at
        // 2. The § sequences are formatting codes, which getString keeps in the text.
        Map<Item, List<String>> expected = Map.ofEntries(
                Map.entry(ModItems.BREAD_SWORD.get(), List.of("§e10%", "§e20%§a Chance to spawn wheat\n§eRight-click: §7You can eat this!")),
                Map.entry(ModItems.NOOB_SWORD.get(), List.of("§e15%", "§e25%")),
                Map.entry(ModItems.DICE_SWORD.get(), List.of("§e2-9", "§e4-9")),
                Map.entry(ModItems.VAMPIRE_SWORD.get(), List.of("§c+2 HP", "§c+4 HP")),
                Map.entry(ModItems.BERSERK_SWORD.get(), List.of("§c10%", "§c200%")),
                Map.entry(ModItems.TNT_SWORD.get(), List.of("§e5%", "§e10%§a chance to trigger an explosion (§cPower 4.2")),
                Map.entry(ModItems.CACTUS_SWORD.get(), List.of("§a3§7 blocks", "§a5§7 blocks")),
                Map.entry(ModItems.INVISIBLE_SWORD.get(), List.of("§e6s", "§e8s")),
                Map.entry(ModItems.SNOW_SWORD.get(), List.of("§e20%§a chance to trap target in powder snow for §e2s", "§e30%§a chance to trap target in powder snow for §e3s")),
                Map.entry(ModItems.ICE_SWORD.get(), List.of("dealing §c3§a", "§c+3§a bonus")),
                Map.entry(ModItems.SHIELD_SWORD.get(), List.of("blocking 30%", "blocking 50% of incoming damage. If attacked within 0.25s of blocking, parries and reflects 55%")),
                Map.entry(ModItems.THROWING_SWORD.get(), List.of("Does what you think it does", "Not quite a 'sword'")));
        Player player = player(ItemStack.EMPTY);
        expected.forEach((item, lines) -> {
            for (int enthusiasm = 0; enthusiasm <= 2; enthusiasm += 2) {
                String tooltip = String.join("\n", enchanted(item, enthusiasm).getTooltipLines(Item.TooltipContext.of(level), player,
                        TooltipFlag.NORMAL).stream().map(line -> line.getString()).toList());
                // enthusiasm / 2 maps 0 and 2 to list indices 0 and 1. contains lets the substring
                // match anywhere in the joined tooltip, even across line breaks.
                String line = lines.get(enthusiasm / 2);
                // The message is built lazily and prints the full tooltip only when a line is
                // missing.
                assertTrue(tooltip.contains(line), () -> item.getDescriptionId() + " lacks \"" + line + "\" in:\n" + tooltip);
            }
        });
    }


    @Test
    void diceRollsOneToSixAndTellsThePlayer() {
        Player player = player(new ItemStack(ModItems.DICE.get()));
        // Each of the 60 uses must send exactly one message. With 60 rolls at least two different
        // faces are expected, so a roll that never varies fails.
        for (int i = 0; i < 60; i++) rightClick(player);
        List<String> rolls = player.messages.stream().map(Component::getString).toList();
        assertEquals(60, rolls.size());
        assertTrue(rolls.stream().allMatch(text -> text.matches("§eYou rolled §6[1-6]§e!")), rolls::toString);
        assertTrue(rolls.stream().distinct().count() > 1);
        // Rolling never uses up the die.
        assertEquals(1, player.getMainHandItem().getCount());
    }

    @Test
    void diceTooltipStartsWithItsRarity() {
        List<Component> lines = new ItemStack(ModItems.DICE.get()).getTooltipLines(Item.TooltipContext.of(level), null, TooltipFlag.NORMAL);
        // The lines must match exactly and in order: the name, the rarity, then the two
        // description lines. A null player is accepted.
        assertEquals(List.of("Dice", "Uncommon", "§7§oA mysterious little die...", "§eRight-click §7to roll the dice!"),
                lines.stream().map(Component::getString).toList());
    }

    @Test
    void swordsOnTheCustomTierKeepTheirGivenDurabilityAndDamage() {
        // The durability 77 and damage 9.0 passed to the constructor must be what the stack and
        // the holder's attack damage end up with.
        UrgSwordItem sword = new UrgSwordItem(ModTiers.CUSTOM, 77, 9.0F, -2.4F, new Item.Properties());
        ItemStack stack = new ItemStack(sword);
        assertEquals(77, stack.getMaxDamage());
        assertEquals(9.0, player(stack).getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6);
        // The custom tier's repair ingredient accepts iron ingots.
        assertTrue(ModTiers.CUSTOM.getRepairIngredient().test(new ItemStack(Items.IRON_INGOT)));
    }


    /**
     * Returns the first thrown sword in the level, and fails the test if there is none.
     */
    private ThrowingSwordEntity thrown() {
        return level.entities.stream().filter(e -> e instanceof ThrowingSwordEntity).map(e -> (ThrowingSwordEntity) e)
                .findFirst().orElseThrow();
    }

    @Test
    void aThrownSwordHitsWearsSticksAndComesBackWithItsWear() {
        Player player = player(enchanted(ModItems.THROWING_SWORD.get(), 1));
        SnowGolem target = EntityType.SNOW_GOLEM.create(level);
        target.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20);
        target.setHealth(20);
        target.setPos(0.5, 64, 4.5);
        level.addFreshEntity(target);

        rightClick(player);
        assertTrue(player.getMainHandItem().isEmpty());
        ThrowingSwordEntity sword = thrown();
        // Ticks one at a time, for at most 10 ticks, until the target's health changes, so the
        // check does not depend on the exact flight time.
        for (int i = 0; i < 10 && target.getHealth() == 20; i++) tick(1);
        // At enthusiasm 1 the hit takes 6.5 from the target's 20 health, and the weapon carried by
        // the entity gains 1 wear.
        assertEquals(13.5, target.getHealth(), 1e-4);
        assertEquals(1, sword.getWeaponItem().getDamageValue());

        // Waits up to 40 ticks for the sword to stick in the ground. Meanwhile the target must not
        // be hit a second time.
        for (int i = 0; i < 40 && !sword.isInGround(); i++) tick(1);
        assertTrue(sword.isInGround());
        assertEquals(13.5, target.getHealth(), 1e-4);
        // Moving the player onto the stuck sword and ticking once picks it up. The entity is
        // removed and slot 0 gets the sword back with the wear and components it had in flight.
        player.setPos(sword.position());
        tick(1);
        assertTrue(sword.isRemoved());
        ItemStack back = player.getInventory().getItem(0);
        assertTrue(back.is(ModItems.THROWING_SWORD.get()));
        assertEquals(1, back.getDamageValue());
        assertTrue(ItemStack.isSameItemSameComponents(back, sword.getWeaponItem()));
    }

    @Test
    void creativePlayersKeepTheirSword() {
        Player player = player(new ItemStack(ModItems.THROWING_SWORD.get()));
        // instabuild marks the player as creative. Such a player keeps the sword in hand, while
        // one thrown sword is still spawned.
        player.getAbilities().instabuild = true;
        rightClick(player);
        assertTrue(player.getMainHandItem().is(ModItems.THROWING_SWORD.get()));
        assertEquals(1, level.entities.stream().filter(e -> e instanceof ThrowingSwordEntity).count());
    }

    @Test
    void savedAndLoadedTheEntityKeepsItsSword() {
        ItemStack worn = enchanted(ModItems.THROWING_SWORD.get(), 2);
        worn.setDamageValue(7);
        ThrowingSwordEntity sword = new ThrowingSwordEntity(level, player(worn), worn);
        // saveWithoutId writes the entity's data without its type id, and load fills a new entity
        // from that data. The weapon must come back with its damage of 7 and enthusiasm 2 intact.
        CompoundTag saved = sword.saveWithoutId(new CompoundTag());

        ThrowingSwordEntity loaded = ModEntities.THROWING_SWORD.get().create(level);
        loaded.load(saved);
        assertTrue(ItemStack.matches(worn, loaded.getWeaponItem()));
        assertEquals(2, UrgSwordItem.getEnchantmentLevel(loaded.getWeaponItem(), level, ModEnchantments.ENTHUSIASM));
    }
}
