// Stand-in for Forge's ModConfigEvent.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.fml.event.IModBusEvent;

public class ModConfigEvent implements IModBusEvent {
}
