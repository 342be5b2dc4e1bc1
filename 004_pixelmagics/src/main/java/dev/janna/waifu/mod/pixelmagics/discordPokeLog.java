/*
 * Sends queued Pokémon log lines to a Discord webhook as a background thread, sharing a queue and
 * a string builder held in aGlobal. Each run moves lines from the queue into the builder, empties
 * the builder, strips § colour codes, swaps some symbols for emoji forms, and POSTs the text as
 * the JSON "content" field. Replies outside 200–204 are logged together with Discord's rate-limit
 * headers.
 */
package dev.janna.waifu.mod.pixelmagics;

import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

public class discordPokeLog extends Thread{
    @Override
    public void run(){
        // send at most 9 queued lines per run
        for(int i = Math.min(aGlobal.pokemonloggtmp.size(),9);i>0;i--){
            // poll takes each line off the head of the queue, so a drained line is gone even when
            // the send later fails.
            aGlobal.pokelogMSG.append(aGlobal.pokemonloggtmp.poll()).append("\n");
        }
        String webhookurl = WaifuLoader.discordhook.get();
        String data = aGlobal.pokelogMSG.toString();
        // The builder is cleared before the URL checks, so when the hook is null, contains
        // "EXAMPLE" or lacks the webhook prefix, this run's lines are dropped without a send.
        aGlobal.pokelogMSG.setLength(0);
        if(webhookurl != null) {
            if(webhookurl.contains("EXAMPLE")) return;
            if(!webhookurl.startsWith("https://discord.com/api/webhooks")) return;
            JsonObject json = new JsonObject();
            // The regex "§." removes each section sign together with the one character after it,
            // which is how colour codes are removed.
            json.addProperty("content",data.replaceAll("§.", "").replace("\u2714","\u2705").replace("\u2640","\u2640\uFE0F")
                    .replace("\u2642","\u2642\uFE0F").replace("\u2022","\u26A7\uFE0F").replace("\u2B50","\u2728").replace("\u2600","\uD83E\uDD96")
                    .replace("(EGG)","\uD83E\uDD5A").replace("\u2763","\uD83D\uDC9E"));
            json.addProperty("username","PixelMagics 1.16.5-Final-PRIDE25 Pokélog");
            HttpsURLConnection web = null;
            try {
                web = (HttpsURLConnection) new URL(webhookurl).openConnection();
                web.setRequestProperty("Content-Type", "application/json");
                web.setRequestMethod("POST");
                web.setDoOutput(true);
                try (OutputStream stream = web.getOutputStream()) {
                    stream.write(json.toString().getBytes(StandardCharsets.UTF_8));
                    stream.flush();
                }
                // Reading the response code completes the request; missing rate-limit headers are
                // reported as -1.
                int responseCode = web.getResponseCode();
                int rateLimitRemaining = web.getHeaderFieldInt("X-RateLimit-Remaining",-1);
                int rateLimitResetAfter = web.getHeaderFieldInt("X-RateLimit-Reset-After",-1);
                if(responseCode>204 || responseCode < 200){
                    ModFile.LOGGER.error("PokéLog Error: Discord Webhook HTTP CODE: "+responseCode);
                    ModFile.LOGGER.warn("Remaining Requests:"+rateLimitRemaining+" (Reset in: "+rateLimitResetAfter+"s)");
                }
            } catch (Exception e) {
                // Any failure, whether connecting, writing or reading, is only logged, and the
                // thread ends after disconnecting.
                ModFile.LOGGER.error("PokéLog Error: "+e);
            } finally {
                if (web != null) web.disconnect();
            }
        }
    }
}
