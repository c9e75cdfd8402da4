/*
 * Converts a Celsius value to Fahrenheit for a player holding mm.use, using ConversionUtil with
 * Conversion.C_TO_F once the first argument parses as a double. The Callable reports the outcome:
 * a red error for an "NA" result or a thrown cause, otherwise either a NotifyUtil component or two
 * chat lines, chosen by the plugin's notify setting.
 */
package com.talvilia.command;

import com.talvilia.TalviLia;
import com.talvilia.util.Callable;
import com.talvilia.util.Conversion;
import com.talvilia.util.ConversionUtil;
import com.talvilia.util.NotifyUtil;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandCtoF implements CommandExecutor {

	private TalviLia plugin = TalviLia.getPlugin(TalviLia.class);
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command");
			return true;
		}
		final Player p = (Player) sender;
		if(p.hasPermission("mm.use")) {
			
			double input;
			try {
				// args[0] throws when no argument is given, and Double.valueOf throws on
				// non-numeric text; the catch answers both with the same message.
				input = Double.valueOf(args[0]);
			} catch(Exception e) {
				p.sendMessage(ChatColor.RED + "Please enter valid input!");
				return true;
			}
			ConversionUtil cu = new ConversionUtil(Conversion.C_TO_F, input, new Callable<String>() {
				@Override
				public void onSuccess(String done) {
					// "NA" is matched ignoring case and means the conversion produced no number to
					// show.
					if(done.equalsIgnoreCase("NA")) {
						p.sendMessage(ChatColor.RED + "Please supply valid temperature input!");
					} else {
						//Check if notify is enabled
						if(plugin.mmc.getNotify()) {
							// String.valueOf(input) renders the parsed double, so an argument of
							// "37" appears as "37.0".
							BaseComponent b = new TextComponent(ChatColor.RED + String.valueOf(input) + 
							ChatColor.GOLD + " Celsius is equal to " + ChatColor.RED + done + 
							ChatColor.GOLD + " Fahrenheit");
							
							new NotifyUtil().sendActionMessage(p, b);
						} else {
							p.sendMessage(ChatColor.GOLD + "Celsius Input: " +  
							ChatColor.RED + input);
							p.sendMessage(ChatColor.GOLD + "Fahrenheit Output: " + 
							ChatColor.RED + done);
						}
											
					}
				}
				
				@Override
				public void onFailure(Throwable cause) {
					p.sendMessage(ChatColor.RED + cause.toString());
				}
			});
			cu.convert();
		} else {
			p.sendMessage(ChatColor.RED + "You don't have permission to do this");
		}
		
		
		return true;
	}

}
