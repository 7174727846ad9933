// Stand-in for the host (Minecraft 1.9 / Forge), which cannot be had here: not the real class.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Loads a mod as Forge does: creates its @Mod class, injects the side's proxy into its
 * @SidedProxy fields, then calls its @Mod.EventHandler methods for pre-init (the config file is
 * config/<modid>.cfg in the game folder), init and server start, in that order. A client starts
 * its integrated server; a dedicated server touches no client class.
 */
public class Loader {
    public static Object load(Class<?> modClass, File gameDir) throws ReflectiveOperationException {
        return load(modClass, gameDir, Side.CLIENT);
    }

    public static Object load(Class<?> modClass, File gameDir, Side side) throws ReflectiveOperationException {
        FMLCommonHandler.instance().side = side;
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                String proxyClass = side.isServer() ? proxy.serverSide() : proxy.clientSide();
                field.set(mod, Class.forName(proxyClass).getDeclaredConstructor().newInstance());
            }
        }
        File config = new File(new File(gameDir, "config"), modClass.getAnnotation(Mod.class).modid() + ".cfg");
        fire(mod, new FMLPreInitializationEvent(config));
        fire(mod, new FMLInitializationEvent());
        fire(mod, new FMLServerStartingEvent(side.isServer() ? new MinecraftServer() : Minecraft.func_71410_x().func_71401_C()));
        return mod;
    }

    private static void fire(Object mod, Object event) throws ReflectiveOperationException {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                method.invoke(mod, event);
            }
        }
    }
}
