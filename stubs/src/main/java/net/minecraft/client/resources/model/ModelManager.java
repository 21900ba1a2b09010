// Stand-in for net.minecraft.client.resources.model.ModelManager.
package net.minecraft.client.resources.model;

public class ModelManager {
}
