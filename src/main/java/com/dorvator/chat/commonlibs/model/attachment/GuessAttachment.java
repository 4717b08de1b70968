package com.dorvator.chat.commonlibs.model.attachment;

/**
 * Type Guess; nothing in the app reads its data, so it is kept and sent back as received.
 */
public class GuessAttachment extends DefaultCustomAttachment {

    public GuessAttachment() {
        // The type is fixed by the class, so callers never pass one.
        super(CustomAttachmentType.Guess);
    }
}
