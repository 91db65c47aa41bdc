/*
 * Reads the text served at readurl on the calling thread and compares each line with the plugin's
 * own version, printing a console notice for every line that differs.
 */
package me.selledor.ieaccessories;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.Bukkit;

public class UpdateChecker {
	
	private String readurl = "http://updates.example/ieaccessories";
    public void startUpdateCheck(){
            URL url;
            try {
                    url = new URL(readurl);
                    BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()));
                    String line;
        // Any IOException from connecting or reading is swallowed, so the check ends without any
        // message.
        while((line=br.readLine())!=null){
                String version = line;
                if(!version.equals(iEAccessories.getInstance().getDescription().getVersion())){
                    Bukkit.getConsoleSender().sendMessage("[iEAccessories] §eThe updater found a updater: " + version + " (Running " + iEAccessories.getInstance().getDescription().getVersion() + "). Download at https://spigotmc.org/resources/34499/");
                }
                }
        br.close();
            } catch (IOException e) {
            }
    }

}
