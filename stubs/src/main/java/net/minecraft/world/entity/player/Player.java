// Stand-in for net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    @Nullable
    public AbstractContainerMenu f_36096_;

    protected Player(Level level, String name, UUID uuid) {
        super(EntityType.f_20532_, level);
        this.name = name;
        this.m_20084_(uuid);
    }

    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_)
                .m_22266_(Attributes.f_22286_).m_22266_(ForgeMod.ENTITY_REACH.get()).m_22266_(ForgeMod.BLOCK_REACH.get());
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(this.name);
    }

    public Inventory m_150109_() {
        return this.inventory;
    }

    public Abilities m_150110_() {
        return this.abilities;
    }

    public ItemCooldowns m_36335_() {
        return this.cooldowns;
    }

    public boolean m_7500_() {
        return this.abilities.f_35937_;
    }

    /** Prints the translated text, one line per message (action-bar messages included). */
    public void m_5661_(Component message, boolean actionBar) {
        System.out.println(message.m_14149_());
    }

    /**
     * Printed to standard output as well, instead of being sent to the player.
     */
    public void m_213846_(Component message) {
        System.out.println(message.m_14149_());
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return this.inventory.m_8020_(this.inventorySlot(slot));
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        this.inventory.m_6836_(this.inventorySlot(slot), stack);
    }

    private int inventorySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> this.inventory.f_35977_;
            case OFFHAND -> 40;
            default -> Inventory.INVENTORY_SIZE + slot.ordinal() - EquipmentSlot.FEET.ordinal();
        };
    }

    public boolean m_36356_(ItemStack stack) {
        return this.inventory.m_36054_(stack);
    }

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) {
            return null;
        }
        // No throw velocity, pickup delay or thrower is set, and includeThrowerName is ignored;
        // vanilla sets all of these.
        ItemEntity item = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20188_() - 0.3, this.m_20189_(), stack);
        this.m_9236_().m_7967_(item);
        return item;
    }

    public void m_6915_() {
        // Vanilla returns to the player's own inventory menu rather than null.
        this.f_36096_ = null;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.cooldowns.m_41518_();
    }
}
