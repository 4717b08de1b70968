package com.dorvator.chat.commonlibs.model.attachment;

/**
 * Type tip; nothing in the app reads its data, so it is kept and sent back as received.
 */
public class TipAttachment extends DefaultCustomAttachment {

    public TipAttachment() {
        // The type is fixed by the class, so callers never pass one.
        super(CustomAttachmentType.tip);
    }
}
