// Stand-in for Minecraft's NarrationMessageBuilder: the narrator is a device, and there is none.
package net.minecraft;

public interface class_6382 {
}
