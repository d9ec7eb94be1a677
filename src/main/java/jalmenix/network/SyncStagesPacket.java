/*
 * Carries a list of stage names from server to client: write puts the count and then each name
 * into the buffer, and the buffer constructor rebuilds the list in that order. register must run
 * before any message is sent, because getType returns the type it stores. On arrival, handle
 * queues a task that empties CLIENT_DATA and refills it with exactly the sent stages.
 */
package jalmenix.network;

import dev.architectury.networking.NetworkManager;
import dev.architectury.networking.simple.BaseS2CMessage;
import dev.architectury.networking.simple.MessageType;
import dev.architectury.networking.simple.SimpleNetworkManager;

import java.util.Collection;
import java.util.stream.Stream;

import net.minecraft.network.FriendlyByteBuf;

import jalmenix.utils.JalmeNixUtils;

/**
 * Sends a team's stages to a member's client, which keeps a copy.
 */
public class SyncStagesPacket extends BaseS2CMessage {

    private static MessageType TYPE;

    private final Collection<String> stages;

    public SyncStagesPacket(Collection<String> stages) {
        this.stages = stages;
    }

    public SyncStagesPacket(FriendlyByteBuf buf) {
        // limit evaluates readInt before toList pulls any name, so the count is read first; a
        // count of three yields a three-element list.
        this.stages = Stream.generate(buf::m_130277_).limit(buf.readInt()).toList();
    }

    public static void register() {
        TYPE = SimpleNetworkManager.create("jalmenix").registerS2C("sync_stages", SyncStagesPacket::new);
    }

    @Override
    public MessageType getType() {
        return TYPE;
    }

    @Override
    public void write(FriendlyByteBuf buf) {
        buf.writeInt(stages.size());
        stages.forEach(buf::m_130070_);
    }

    @Override
    public void handle(NetworkManager.PacketContext context) {
        context.queue(() -> {
            JalmeNixUtils.CLIENT_DATA.clear();
            stages.forEach(JalmeNixUtils.CLIENT_DATA::addStage);
        });
    }

}
