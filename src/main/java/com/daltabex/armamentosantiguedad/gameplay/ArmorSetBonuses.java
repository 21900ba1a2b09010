/*
 * Applies armor-set bonuses to players through Forge event handlers, each based on a four-piece
 * set from ModItems. Every player tick adds or removes attribute modifiers, each keyed by a fixed
 * UUID. An arrow-spawn handler marks arrows with a persistent-data flag, and the hurt handler
 * later reads that flag to scale the damage. The hurt handler also scales damage for matching set,
 * weapon and shield combinations. The shield-block handler can randomly spare the shield from
 * damage. Every set check goes through wears, which tests all four equipment slots.
 */
package com.daltabex.armamentosantiguedad.gameplay;

import com.daltabex.armamentosantiguedad.registry.ModItems;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "armamentos_antiguedad", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ArmorSetBonuses {
    /**
     * Each UUID names exactly one modifier, so updateModifier can find and remove only its own
     * entry. GREEK_REACH and HAN_JI_REACH both target ENTITY_REACH, and their distinct ids let
     * both apply at once: 0.75 + 0.5 gives +1.25 reach.
     */
    private static final UUID GREEK_REACH = UUID.fromString("ceaa7f0a-3f8b-4ff4-b43d-7fe5da7f7351");
    private static final UUID GREEK_BLOCK_REACH = UUID.fromString("1790af90-cfe4-4d45-a4b4-c2ce302f64ae");
    private static final UUID ROMAN_KNOCKBACK = UUID.fromString("e9227ca4-4059-497b-8280-d4ae27c62557");
    private static final UUID EGYPTIAN_SPEED = UUID.fromString("ad9b713b-f7dc-40ba-8c3c-8e2c26f49037");
    private static final UUID JAGUAR_SPEED = UUID.fromString("fa71553b-daee-4aa2-9839-3ad7782110bc");
    private static final UUID PERSIAN_ATTACK_SPEED = UUID.fromString("0e63aa5a-b8ab-40b0-8c9c-5577fc24f25f");
    private static final UUID CELTIC_ATTACK_SPEED = UUID.fromString("2f8756fe-d8af-4c32-880a-dc577e798af5");
    private static final UUID HAN_JI_REACH = UUID.fromString("b0212510-26c6-42a1-82b9-6a97bdcff64b");
    private static final UUID VIKING_KNOCKBACK = UUID.fromString("4b93ba50-fd31-4d02-9df8-b3058afc194a");

    /**
     * Written on the arrow in onArrowSpawn and read back in onLivingHurt, so both handlers must
     * use the same key strings.
     */
    private static final String EGYPTIAN_ARROW_TAG = "armamentos_antiguedad:egyptian_set_arrow";
    private static final String PERSIAN_ARROW_TAG = "armamentos_antiguedad:persian_set_arrow";

    /**
     * Holds only static handlers, so no instance is ever made.
     */
    private ArmorSetBonuses() {
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acts only in the END phase, so each modifier is toggled once per tick. It also returns
        // early when m_5776_ on the player's level is true.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) {
            return;
        }
        Player player = event.player;
        // The Greek set grants two ADDITION modifiers through the six-argument overload: +0.75
        // entity reach and +0.5 block reach.
        updateModifier(player, ForgeMod.ENTITY_REACH.get(), GREEK_REACH, "Hoplite formation reach", 0.75, hasGreekSet(player));
        updateModifier(player, ForgeMod.BLOCK_REACH.get(), GREEK_BLOCK_REACH, "Hoplite block reach", 0.5, hasGreekSet(player));
        updateModifier(player, Attributes.f_22278_, ROMAN_KNOCKBACK, "Roman discipline", 0.2, hasRomanSet(player));
        // MULTIPLY_TOTAL scales the final attribute value by (1 + amount). For example, 0.08 turns
        // a value of 0.1 into 0.108. Egyptian and Jaguar use separate UUIDs on the same attribute,
        // so they never overwrite each other.
        updateModifier(player, Attributes.f_22279_, EGYPTIAN_SPEED, "Nile stride", 0.08, hasEgyptianSet(player), AttributeModifier.Operation.MULTIPLY_TOTAL);
        updateModifier(player, Attributes.f_22279_, JAGUAR_SPEED, "Jaguar stride", 0.12, hasJaguarSet(player), AttributeModifier.Operation.MULTIPLY_TOTAL);
        updateModifier(player, Attributes.f_22283_, PERSIAN_ATTACK_SPEED, "Immortal drill", 0.1, hasPersianSet(player), AttributeModifier.Operation.MULTIPLY_TOTAL);
        updateModifier(player, Attributes.f_22283_, CELTIC_ATTACK_SPEED, "La Tene fervor", 0.1, hasCelticSet(player), AttributeModifier.Operation.MULTIPLY_TOTAL);
        // Needs both the full Han set and HAN_JI in the m_21205_ stack. If either is lost, the
        // modifier is removed on the next tick.
        updateModifier(player, ForgeMod.ENTITY_REACH.get(), HAN_JI_REACH, "Han ji formation reach", 0.5, hasHanSet(player) && player.m_21205_().m_150930_(ModItems.HAN_JI.get()));
        // Roman (0.2) and Viking (0.15) both add to f_22278_ under separate UUIDs.
        updateModifier(player, Attributes.f_22278_, VIKING_KNOCKBACK, "Norse shield wall", 0.15, hasVikingSet(player));
    }

    // Marks arrows shot by set wearers with their bow so the bonus damage applies on hit.
    @SubscribeEvent
    public static void onArrowSpawn(EntityJoinLevelEvent event) {
        // Continues only when m_5776_ is false and the entity is an AbstractArrow. The arrow's
        // m_19749_ must also be a Player.
        if (event.getLevel().m_5776_() || !(event.getEntity() instanceof AbstractArrow arrow)) {
            return;
        }
        if (!(arrow.m_19749_() instanceof Player player)) {
            return;
        }
        // The bow may be in either the m_21205_ or the m_21206_ stack. Because of the else-if, an
        // arrow whose shooter passes both checks gets only the Egyptian tag.
        if (hasEgyptianSet(player) && (player.m_21205_().m_150930_(ModItems.EGYPTIAN_BOW.get()) || player.m_21206_().m_150930_(ModItems.EGYPTIAN_BOW.get()))) {
            arrow.getPersistentData().m_128379_(EGYPTIAN_ARROW_TAG, true);
        } else if (hasPersianSet(player) && (player.m_21205_().m_150930_(ModItems.PERSIAN_BOW.get()) || player.m_21206_().m_150930_(ModItems.PERSIAN_BOW.get()))) {
            arrow.getPersistentData().m_128379_(PERSIAN_ARROW_TAG, true);
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Each matching rule below multiplies the current amount in turn, so the factors stack.
        // For example, a Jaguar attacker with a Jaguar weapon hits a Roman defender while the
        // scutum check passes: 10 × 0.7 × 1.15 = 8.05.
        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }
        // The shield factor applies only while m_21254_ is true for the defender. It uses the
        // m_21211_ stack, and the scutum (×0.7) is tested before the hoplon (×0.8).
        if (event.getEntity() instanceof Player defender && defender.m_21254_()) {
            ItemStack shield = defender.m_21211_();
            if (hasRomanSet(defender) && shield.m_150930_(ModItems.SCUTUM_SHIELD.get())) {
                event.setAmount(event.getAmount() * 0.7F);
            } else if (hasGreekSet(defender) && shield.m_150930_(ModItems.HOPLON_SHIELD.get())) {
                event.setAmount(event.getAmount() * 0.8F);
            }
        }
        // The four attacker checks are separate ifs, not else-ifs. Each one needs its set plus a
        // listed weapon in the m_21205_ stack, and the attacker is taken from m_7639_ of the
        // source.
        if (event.getSource().m_7639_() instanceof Player attacker && hasJaguarSet(attacker) && isJaguarWeapon(attacker.m_21205_())) {
            event.setAmount(event.getAmount() * 1.15F);
        }
        if (event.getSource().m_7639_() instanceof Player attacker && hasCelticSet(attacker) && isCelticWeapon(attacker.m_21205_())) {
            event.setAmount(event.getAmount() * 1.10F);
        }
        if (event.getSource().m_7639_() instanceof Player attacker && hasHanSet(attacker) && isHanWeapon(attacker.m_21205_())) {
            event.setAmount(event.getAmount() * 1.10F);
        }
        if (event.getSource().m_7639_() instanceof Player attacker && hasVikingSet(attacker) && isVikingWeapon(attacker.m_21205_())) {
            event.setAmount(event.getAmount() * 1.12F);
        }
        // This check reads m_7640_ rather than m_7639_. Any Projectile there cuts damage to a
        // Han-set defender by 0.8, not only arrows.
        if (event.getEntity() instanceof Player defender && hasHanSet(defender) && event.getSource().m_7640_() instanceof Projectile) {
            event.setAmount(event.getAmount() * 0.8F);
        }
        // The bonus depends only on the tag set at spawn. The shooter's gear is not rechecked on
        // hit, so a tagged arrow keeps ×1.2 (Egyptian) or ×1.15 (Persian) even if the set is
        // removed mid-flight.
        if (event.getSource().m_7640_() instanceof AbstractArrow arrow && arrow.getPersistentData().m_128471_(EGYPTIAN_ARROW_TAG)) {
            event.setAmount(event.getAmount() * 1.2F);
        } else if (event.getSource().m_7640_() instanceof AbstractArrow arrow && arrow.getPersistentData().m_128471_(PERSIAN_ARROW_TAG)) {
            event.setAmount(event.getAmount() * 1.15F);
        }
    }

    @SubscribeEvent
    public static void onShieldBlock(ShieldBlockEvent event) {
        // Only player blocks are handled.
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }
        if (player.m_9236_().m_5776_()) {
            return;
        }
        ItemStack shield = player.m_21211_();
        // The shield is spared from damage when the drawn m_188501_ value falls below the branch
        // threshold: 0.5 Roman, 0.25 Greek, 0.3 Celtic, 0.35 Viking. Because of short-circuiting,
        // a value is drawn only when that branch's set and shield checks pass.
        if (hasRomanSet(player) && shield.m_150930_(ModItems.SCUTUM_SHIELD.get()) && player.m_217043_().m_188501_() < 0.5F) {
            event.setShieldTakesDamage(false);
        } else if (hasGreekSet(player) && shield.m_150930_(ModItems.HOPLON_SHIELD.get()) && player.m_217043_().m_188501_() < 0.25F) {
            event.setShieldTakesDamage(false);
        } else if (hasCelticSet(player) && shield.m_150930_(ModItems.CELTIC_OVAL_SHIELD.get()) && player.m_217043_().m_188501_() < 0.3F) {
            event.setShieldTakesDamage(false);
        } else if (hasVikingSet(player) && shield.m_150930_(ModItems.VIKING_ROUND_SHIELD.get()) && player.m_217043_().m_188501_() < 0.35F) {
            event.setShieldTakesDamage(false);
        }
    }

    /**
     * Items are passed in helmet, chest, legs, feet order to match the parameters of wears.
     */
    private static boolean hasGreekSet(Player player) {
        return wears(player, ModItems.CORINTHIAN_HELMET.get(), ModItems.BRONZE_CUIRASS.get(), ModItems.BRONZE_GREAVES.get(), ModItems.BRONZE_SANDALS.get());
    }

    private static boolean hasRomanSet(Player player) {
        return wears(player, ModItems.ROMAN_HELMET.get(), ModItems.LORICA_SEGMENTATA.get(), ModItems.ROMAN_GREAVES.get(), ModItems.CALIGAE.get());
    }

    private static boolean hasEgyptianSet(Player player) {
        return wears(player, ModItems.EGYPTIAN_WAR_HEADDRESS.get(), ModItems.EGYPTIAN_SCALE_CUIRASS.get(), ModItems.REINFORCED_SHENDYT.get(), ModItems.EGYPTIAN_SANDALS.get());
    }

    private static boolean hasJaguarSet(Player player) {
        return wears(player, ModItems.JAGUAR_HELMET.get(), ModItems.ICHCAHUIPILLI.get(), ModItems.JAGUAR_LEGGINGS.get(), ModItems.CACTLI.get());
    }

    private static boolean hasPersianSet(Player player) {
        return wears(player, ModItems.PERSIAN_TIARA.get(), ModItems.PERSIAN_SCALE_ARMOR.get(), ModItems.PERSIAN_TROUSERS.get(), ModItems.PERSIAN_BOOTS.get());
    }

    private static boolean hasCelticSet(Player player) {
        return wears(player, ModItems.CELTIC_HELMET.get(), ModItems.CELTIC_MAIL.get(), ModItems.CELTIC_TROUSERS.get(), ModItems.CELTIC_BOOTS.get());
    }

    private static boolean hasHanSet(Player player) {
        return wears(player, ModItems.HAN_HELMET.get(), ModItems.HAN_LAMELLAR_ARMOR.get(), ModItems.HAN_TROUSERS.get(), ModItems.HAN_BOOTS.get());
    }

    private static boolean hasVikingSet(Player player) {
        return wears(player, ModItems.GJERMUNDBU_HELMET.get(), ModItems.VIKING_BYRNIE.get(), ModItems.VIKING_TROUSERS.get(), ModItems.VIKING_TURNSHOES.get());
    }

    /**
     * True only when all four slots match; the && chain stops at the first slot that fails.
     */
    private static boolean wears(Player player, Item helmet, Item chest, Item legs, Item feet) {
        return player.m_6844_(EquipmentSlot.HEAD).m_150930_(helmet)
                && player.m_6844_(EquipmentSlot.CHEST).m_150930_(chest)
                && player.m_6844_(EquipmentSlot.LEGS).m_150930_(legs)
                && player.m_6844_(EquipmentSlot.FEET).m_150930_(feet);
    }

    /**
     * Checks only the stack passed in; the callers pass the attacker's m_21205_ stack.
     */
    private static boolean isJaguarWeapon(ItemStack stack) {
        return stack.m_150930_(ModItems.MACUAHUITL.get()) || stack.m_150930_(ModItems.TEPOZTOPILLI.get()) || stack.m_150930_(ModItems.OBSIDIAN_DAGGER.get()) || stack.m_150930_(ModItems.CUAUHOLOLLI.get());
    }

    private static boolean isCelticWeapon(ItemStack stack) {
        return stack.m_150930_(ModItems.LATENE_SWORD.get()) || stack.m_150930_(ModItems.CELTIC_SPEAR.get()) || stack.m_150930_(ModItems.CELTIC_DAGGER.get());
    }

    /**
     * HAN_JI also counts here, so a Han wearer holding it gets both the damage factor and the
     * reach modifier.
     */
    private static boolean isHanWeapon(ItemStack stack) {
        return stack.m_150930_(ModItems.HAN_JIAN.get()) || stack.m_150930_(ModItems.HAN_RING_POMMEL_DAO.get()) || stack.m_150930_(ModItems.HAN_JI.get());
    }

    private static boolean isVikingWeapon(ItemStack stack) {
        return stack.m_150930_(ModItems.VIKING_SWORD.get()) || stack.m_150930_(ModItems.DANE_AXE.get()) || stack.m_150930_(ModItems.VIKING_WINGED_SPEAR.get());
    }

    /**
     * Shorthand that defaults the operation to ADDITION.
     */
    private static void updateModifier(Player player, Attribute attribute, UUID id, String name, double amount, boolean enabled) {
        updateModifier(player, attribute, id, name, amount, enabled, AttributeModifier.Operation.ADDITION);
    }

    /**
     * A toggle that is safe to repeat: it adds only when enabled and absent, and removes only when
     * disabled and present, so calling it every tick never stacks duplicates. A modifier already
     * present keeps its old amount even if a different amount is passed.
     */
    private static void updateModifier(Player player, Attribute attribute, UUID id, String name, double amount, boolean enabled, AttributeModifier.Operation operation) {
        AttributeInstance instance = player.m_21051_(attribute);
        // Returns without change when m_21051_ gives no instance for the attribute.
        if (instance == null) {
            return;
        }
        AttributeModifier existing = instance.m_22111_(id);
        if (enabled && existing == null) {
            instance.m_22118_(new AttributeModifier(id, name, amount, operation));
        } else if (!enabled && existing != null) {
            instance.m_22120_(id);
        }
    }
}
