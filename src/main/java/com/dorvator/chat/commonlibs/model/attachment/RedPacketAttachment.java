package com.dorvator.chat.commonlibs.model.attachment;

/**
 * Type RedPacket; nothing in the app reads its data, so it is kept and sent back as received.
 */
public class RedPacketAttachment extends DefaultCustomAttachment {

    public RedPacketAttachment() {
        // The type is fixed to RedPacket here; the data itself is left to the parent class.
        super(CustomAttachmentType.RedPacket);
    }
}
