/*
 * Shows a recruitment menu's offer: a panel tinted by the menu's faction, the item costs of a
 * standard recruit and, for the BARRACKS role only, an elite row with its own costs and button. A
 * press sends id 0 or 1 with the menu's f_38840_ through f_96541_.f_91072_, so the recruiting
 * itself happens elsewhere. Both buttons follow the menu's isAuthorized flag, read once at setup
 * and again on every m_181908_ call.
 */
package com.daltabex.armamentosantiguedad.client;

import com.daltabex.armamentosantiguedad.block.RecruitmentStationBlock;
import com.daltabex.armamentosantiguedad.menu.RecruitmentMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public final class RecruitmentScreen extends AbstractContainerScreen<RecruitmentMenu> {
    private EmpireButton standardButton;
    private EmpireButton eliteButton;

    public RecruitmentScreen(RecruitmentMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = 264;
        // BARRACKS gets 216 instead of 158 to fit the elite card at offset 145 and its button at
        // 174, which ends at 198; f_97731_ then sits 10 further down, at 226 or 168.
        this.f_97727_ = menu.role() == RecruitmentStationBlock.Role.BARRACKS ? 216 : 158;
        this.f_97731_ = this.f_97727_ + 10;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int accent = EmpireGui.accent(this.f_97732_.factionKey());
        // Positions here add f_97735_ and f_97736_, and the width is cut by 48 so each button
        // leaves 24 on both sides.
        int buttonY = this.f_97736_ + 116;
        this.standardButton = this.m_142416_(new EmpireButton(this.f_97735_ + 24, buttonY, this.f_97726_ - 48, 24,
                Component.m_237115_("gui.armamentos_antiguedad.recruitment.button." + this.f_97732_.role().key()), accent,
                button -> this.sendButton(0)));
        // eliteButton is only created here, so it stays null for every other role.
        if (this.f_97732_.role() == RecruitmentStationBlock.Role.BARRACKS) {
            this.eliteButton = this.m_142416_(new EmpireButton(this.f_97735_ + 24, this.f_97736_ + 174, this.f_97726_ - 48, 24,
                    Component.m_237115_("gui.armamentos_antiguedad.recruitment.button.elite"), accent,
                    button -> this.sendButton(1)));
        }
        this.updateAuthority();
    }

    @Override
    protected void m_181908_() {
        super.m_181908_();
        // Reading authorization again here lets a change in the menu after the screen opened reach
        // the buttons.
        this.updateAuthority();
    }

    private void updateAuthority() {
        boolean authorized = this.f_97732_.isAuthorized();
        // The null checks cover roles without an elite button and any call made before m_7856_ has
        // built the buttons.
        if (this.standardButton != null) {
            this.standardButton.f_93623_ = authorized;
        }
        if (this.eliteButton != null) {
            this.eliteButton.f_93623_ = authorized;
        }
    }

    private void sendButton(int buttonId) {
        // If either is null the press is dropped silently.
        if (this.f_96541_ != null && this.f_96541_.f_91072_ != null) {
            this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, buttonId);
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The first call runs before super so what it draws lies underneath, and m_280072_ runs
        // after so its output lies on top.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int accent = EmpireGui.accent(this.f_97732_.factionKey());
        EmpireGui.panel(graphics, this.f_97735_, this.f_97736_, this.f_97726_, this.f_97727_, accent);
        // The standard card spans 56 to 107 below the top with its cost icons at 79; the elite
        // card spans 145 to 167 with icons at 148.
        EmpireGui.card(graphics, this.f_97735_ + 16, this.f_97736_ + 56, this.f_97726_ - 32, 51);
        drawCosts(graphics, this.f_97732_.standardCosts(), this.f_97736_ + 79, mouseX, mouseY);
        if (this.f_97732_.role() == RecruitmentStationBlock.Role.BARRACKS) {
            EmpireGui.card(graphics, this.f_97735_ + 16, this.f_97736_ + 145, this.f_97726_ - 32, 22);
            drawCosts(graphics, this.f_97732_.eliteCosts(), this.f_97736_ + 148, mouseX, mouseY);
        }
    }

    private void drawCosts(GuiGraphics graphics, List<RecruitmentStationBlock.Cost> costs, int y, int mouseX, int mouseY) {
        // Icons are centred as one block, 62 apart: three costs give (264 - 186) / 2 = 39, so x
        // offsets 39, 101 and 163. An empty list draws nothing; five costs give a negative start
        // (264 - 310 = -46, halved to -23).
        int spacing = 62;
        int startX = this.f_97735_ + (this.f_97726_ - costs.size() * spacing) / 2;
        for (int index = 0; index < costs.size(); index++) {
            RecruitmentStationBlock.Cost cost = costs.get(index);
            int x = startX + index * spacing;
            // The stack is built only for drawing; the needed amount comes from cost.count() as
            // the overlay text.
            ItemStack stack = new ItemStack(cost.item());
            graphics.m_280480_(stack, x, y);
            graphics.m_280302_(this.f_96547_, stack, x, y, Integer.toString(cost.count()));
            // The tooltip appears only while the mouse is inside the 16 by 16 square at x, y.
            if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                graphics.m_280153_(this.f_96547_, stack, mouseX, mouseY);
            }
        }
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Unlike m_7286_, positions here leave out f_97735_ and f_97736_, and each line is centred
        // on f_97726_ / 2.
        Component faction = Component.m_237115_("faction.armamentos_antiguedad." + this.f_97732_.factionKey());
        Component header = Component.m_237110_("gui.armamentos_antiguedad.recruitment.header", faction);
        EmpireGui.centered(graphics, this.f_96547_, header, this.f_97726_ / 2, 12, EmpireGui.LIGHT);
        EmpireGui.centered(graphics, this.f_96547_, Component.m_237115_("gui.armamentos_antiguedad.recruitment.offer."
                + this.f_97732_.role().key()), this.f_97726_ / 2, 62, EmpireGui.INK);
        EmpireGui.centered(graphics, this.f_96547_, Component.m_237115_(this.f_97732_.isAuthorized()
                ? "gui.armamentos_antiguedad.recruitment.authorized"
                : "gui.armamentos_antiguedad.recruitment.unauthorized"), this.f_97726_ / 2, 40,
                this.f_97732_.isAuthorized() ? EmpireGui.GOOD : EmpireGui.BAD);
        if (this.f_97732_.role() == RecruitmentStationBlock.Role.BARRACKS) {
            graphics.m_280614_(this.f_96547_, EmpireGui.text(Component.m_237115_(
                    "gui.armamentos_antiguedad.recruitment.elite_offer")), 22, 151, 0xFF5B214E, false);
        }
    }
}
