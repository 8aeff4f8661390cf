/*
 * Checks three shop rules, with the flags set straight in GameParam. With saveNose set, the shown
 * price is the balloon's price times 0.7, truncated. With one coin fewer than that price, buying
 * leaves the coins as they were and the bear's talk switches to index 1. The depot's other goods
 * list the crown and then the goldfish hat as their own kinds. Private shop fields are read by
 * reflection, and ShopTest.tapBalloon picks the balloon.
 */
package wifis.screen;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import wifis.host.Device;
import wifis.host.Host;
import wifis.host.HostSurface;
import wifis.sprite.menu.Balloon;
import wifis.sprite.menu.ShopGoods;
import wifis.util.GameParam;
import wifis.util.PublicData;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi", shadows = HostSurface.class)
public class ShopRulesTest {
	@Test
	public void saveNoseTakesThirtyPercentOffTooFewCoinsBuyNothingAndEachHatShowsAsItself() {
		Device.wipe();
		Host h = new Host();
		h.firstUser("Alice");
		GameParam.saveNose = 1;
		GameParam.HUANGGUAN = 1;
		GameParam.JINYUMAO = 1;
		h.tap(150, 530);
		h.until("the shop", () -> h.view.getScreenState() == 13, 20000);
		h.waitMs(1500);

		Balloon b = ShopTest.tapBalloon(h, null);
		int price = ReflectionHelpers.getField(h.view.shop, "showPrice");
		// The cast truncates: a price of 55 gives 38.5, shown as 38.
		assertEquals((int) (b.getPrice() * 0.7f), price);
		GameParam.COIN = price - 1;
		h.tap(380, 770); // decline, and ask again with a coin too few
		ShopTest.tapBalloon(h, null);
		assertEquals(1, (int) ReflectionHelpers.getField(h.view.shop, "talkIndex")); // the bear says so
		h.tap(110, 770);
		// The buy tap fails for lack of coins, so nothing is taken.
		assertEquals(price - 1, GameParam.COIN);

		h.tap(380, 770);
		h.tap(58, 592); // the depot's other goods: the crown, then the goldfish hat
		List<ShopGoods> depots = ReflectionHelpers.getField(h.view.shop, "depots");
		// The depot lists bullets, then skills, then other goods, so the first other good sits at
		// num_bullet plus num_skill.
		int goods = (int) ReflectionHelpers.getField(h.view.shop, "num_bullet")
				+ (int) ReflectionHelpers.getField(h.view.shop, "num_skill");
		assertEquals(PublicData.KIND_HUANGGUAN, depots.get(goods).getKind());
		assertEquals(PublicData.KIND_JINYUMAO, depots.get(goods + 1).getKind());
	}
}
