// Stand-in for net.minecraft.client.gui.narration.NarrationElementOutput.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
