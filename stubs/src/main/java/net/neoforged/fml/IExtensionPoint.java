// Stand-in for FML's IExtensionPoint: marks what a mod may hand to the game through its container.
package net.neoforged.fml;

public interface IExtensionPoint {
}
