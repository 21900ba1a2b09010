/*
 * Shows a faction's villager workforce role by role and lets the player start or stop each role.
 * Initialisation builds one button per WorkRole and stores it in an EnumMap; each refresh rereads
 * the menu's counts, working totals and authorization to set every button's label and enablement.
 * A click sends the role's ordinal with the menu's f_38840_, and drawing is split into a
 * background pass for the panel and cards and a label pass for the text, all rows on a shared
 * 29-pixel pitch.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.menu.WorkforceMenu;
import com.daltabex.armamentosantiguedad.world.entity.CivilizationVillagerEntity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public final class WorkforceScreen extends AbstractContainerScreen<WorkforceMenu> {
    /**
     * Filled by m_7856_; put replaces an existing entry for a role, so a repeated init still
     * leaves one button per role.
     */
    private final Map<CivilizationVillagerEntity.WorkRole, EmpireButton> buttons =
            new EnumMap<>(CivilizationVillagerEntity.WorkRole.class);

    public WorkforceScreen(final WorkforceMenu menu, final Inventory inventory,
            final Component title) {
        super(menu, inventory, title);
        // These two sizes drive the panel in m_7286_ and the heading centre x, 326 / 2 = 163.
        this.f_97726_ = 326;
        this.f_97727_ = 222;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        final int accent = EmpireGui.accent(this.f_97732_.factionKey());
        int row = 0;
        for (final CivilizationVillagerEntity.WorkRole role : CivilizationVillagerEntity.WorkRole.values()) {
            // Rows start 61 below f_97736_ and step by 29 (61, 90, 119 for the first three roles);
            // buttons start at +222 and are 82 wide, ending at +304, inside cards that end at 16 +
            // 294 = 310.
            final int y = this.f_97736_ + 61 + row * 29;
            final EmpireButton button = this.m_142416_(new EmpireButton(
                    this.f_97735_ + 222, y, 82, 22, Component.m_237119_(), accent,
                    ignored -> this.sendRole(role)));
            this.buttons.put(role, button);
            row++;
        }
        // Each button was created with an empty label, and this call sets its text and enablement.
        this.updateButtons();
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        this.updateButtons();
    }

    /**
     * The label reads stop while any villager of the role is working and start otherwise; the
     * button is enabled only if the menu is authorized and the role has at least one villager, so
     * count 3 with working 0 gives an enabled start, while count 0 disables it whatever the label.
     */
    private void updateButtons() {
        for (final CivilizationVillagerEntity.WorkRole role : CivilizationVillagerEntity.WorkRole.values()) {
            final EmpireButton button = this.buttons.get(role);
            // Skips roles that have no button yet, which happens if this runs before m_7856_ fills
            // the map.
            if (button == null) continue;
            final boolean active = this.f_97732_.working(role) > 0;
            button.m_93666_(Component.m_237115_(active
                    ? "gui.armamentos_antiguedad.workforce.stop"
                    : "gui.armamentos_antiguedad.workforce.start"));
            button.f_93623_ = this.f_97732_.isAuthorized() && this.f_97732_.count(role) > 0;
        }
    }

    /**
     * Sends the role's ordinal, so the receiver must read it against the same WorkRole order, and
     * reordering the enum changes which role a click picks; nothing is sent when either client
     * reference is null.
     */
    private void sendRole(final CivilizationVillagerEntity.WorkRole role) {
        if (this.f_96541_ != null && this.f_96541_.f_91072_ != null) {
            this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_,
                    role.ordinal());
        }
    }

    @Override
    public void m_88315_(final GuiGraphics graphics, final int mouseX, final int mouseY,
            final float partialTick) {
        // m_280273_ draws before super's contents and m_280072_ after them, so the latter ends up
        // on top.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(final GuiGraphics graphics, final float partialTick,
            final int mouseX, final int mouseY) {
        EmpireGui.panel(graphics, this.f_97735_, this.f_97736_, this.f_97726_, this.f_97727_,
                EmpireGui.accent(this.f_97732_.factionKey()));
        // Cards start at 56 + row * 29, which puts each card 5 above its row's button and 9 above
        // its row's text.
        for (int row = 0; row < CivilizationVillagerEntity.WorkRole.values().length; row++) {
            EmpireGui.card(graphics, this.f_97735_ + 16, this.f_97736_ + 56 + row * 29,
                    this.f_97726_ - 32, 26);
        }
    }

    @Override
    protected void m_280003_(final GuiGraphics graphics, final int mouseX, final int mouseY) {
        // These coordinates carry no f_97735_ or f_97736_ offset, unlike the background and
        // buttons, because this label pass draws relative to the panel origin.
        final Component faction = Component.m_237115_(
                "faction.armamentos_antiguedad." + this.f_97732_.factionKey());
        EmpireGui.centered(graphics, this.f_96547_, Component.m_237110_(
                "gui.armamentos_antiguedad.workforce.header", faction), this.f_97726_ / 2,
                12, EmpireGui.LIGHT);
        EmpireGui.centered(graphics, this.f_96547_, Component.m_237115_(this.f_97732_.isAuthorized()
                ? "gui.armamentos_antiguedad.workforce.authorized"
                : "gui.armamentos_antiguedad.workforce.unauthorized"),
                this.f_97726_ / 2, 40, this.f_97732_.isAuthorized() ? EmpireGui.GOOD : EmpireGui.BAD);
        int row = 0;
        for (final CivilizationVillagerEntity.WorkRole role : CivilizationVillagerEntity.WorkRole.values()) {
            // Columns at x 25, 106 and 158 hold the role name, the villager count and the working
            // count; the working count is drawn in GOOD only when it is above zero.
            final int y = 65 + row * 29;
            graphics.m_280614_(this.f_96547_, EmpireGui.text(
                    Component.m_237115_("job.armamentos_antiguedad." + role.key)), 25, y,
                    EmpireGui.INK, false);
            graphics.m_280614_(this.f_96547_, EmpireGui.text(Component.m_237110_(
                    "gui.armamentos_antiguedad.workforce.count", this.f_97732_.count(role))), 106, y,
                    EmpireGui.MUTED, false);
            graphics.m_280614_(this.f_96547_, EmpireGui.text(Component.m_237110_(
                    "gui.armamentos_antiguedad.workforce.working", this.f_97732_.working(role))), 158, y,
                    this.f_97732_.working(role) > 0 ? EmpireGui.GOOD : EmpireGui.MUTED, false);

            row++;
        }
    }

}
