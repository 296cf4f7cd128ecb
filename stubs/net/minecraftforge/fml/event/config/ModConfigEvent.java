// Stand-in for Forge's ModConfigEvent: posted after a config is loaded or reloaded.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.fml.event.IModBusEvent;

public class ModConfigEvent implements IModBusEvent {
}
