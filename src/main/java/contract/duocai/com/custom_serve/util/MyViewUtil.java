/*
 * Static helpers that start system intents to dial, text or add a contact for a phone number, plus
 * a pinyin4j conversion to lowercase pinyin without tones.
 */
package contract.duocai.com.custom_serve.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class MyViewUtil {

    //拨号
    public static void call(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call, so
        // it needs no call permission.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    //发短信
    public static void message(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
    }

    //新建联系人
    public static void xinjian(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        context.startActivity(intent);
    }

    //环信账号：账号名的拼音，小写、不带声调，字母数字保留
    public static String getPinYin(String str) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 女 becomes nv and the syllables stay plain letters.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            // The empty separator joins syllables, so 中文 gives zhongwen. The true flag keeps
            // non-Chinese characters, and toLowerCase lowers them too.
            return PinyinHelper.toHanYuPinyinString(str, format, "", true).toLowerCase();
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // The format set above is fixed, so this checked exception is rethrown unchecked
            // instead of being declared.
            throw new IllegalStateException(e);
        }
    }
}
