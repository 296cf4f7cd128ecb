package com.evbefen.efprotectparry;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Mainclass.MODID)
public class Mainclass {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "efprotectparry";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();


    public Mainclass(FMLJavaModLoadingContext context) {
        // The COMMON registration is what makes Config.onLoad fire with these values.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);//装载配置
    }
}
