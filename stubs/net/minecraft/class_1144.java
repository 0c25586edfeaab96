// Stand-in for Minecraft's SoundManager: there is no audio device.
package net.minecraft;

public class class_1144 {
}
