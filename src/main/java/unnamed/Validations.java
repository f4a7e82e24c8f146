/*
 * Offers form-field checks as default methods, each of which forwards to a static method in
 * DefaultImpls and passes the implementing object along. Each check returns a Pair: the first
 * value says whether the input passes, and the second is the Android string resource id of the
 * message to show when it fails. Callers test the first value and display the second. The email,
 * card holder, password, password-repeat and address name checks look at content, while the rest
 * look only at String.length() in UTF-16 chars. Every check first rejects a null argument.
 */
package unnamed;

import android.util.Patterns;

import com.selradex.isg.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public interface Validations {

  /**
   * Like every default method here, this only forwards to DefaultImpls, and an implementing class
   * can override it to replace that check.
   */
  @NotNull
  default Pair<Boolean, Integer> validateEmail(@NotNull String email) {
      return DefaultImpls.validateEmail(this, email);
  }

  @NotNull
  default Pair<Boolean, Integer> validateCardNumber(@NotNull String number) {
      return DefaultImpls.validateCardNumber(this, number);
  }

    @NotNull
    default Pair<Boolean, Integer> validateCardYear(@NotNull String expireYear) {
        return DefaultImpls.validateCardYear(this, expireYear);
    }

  @NotNull
  default Pair<Boolean, Integer> validateCardMonth(@NotNull String expireMonth) {
      return DefaultImpls.validateCardMonth(this, expireMonth);
  }

    @NotNull
    default Pair<Boolean, Integer> validateCardHolderName(@NotNull String holderName) {
        return DefaultImpls.validateCardHolderName(this, holderName);
    }

    @NotNull
    default Pair<Boolean, Integer> validateCvv(@NotNull String cvv) {
        return DefaultImpls.validateCvv(this, cvv);
    }

  @NotNull
  default Pair<Boolean, Integer> validatePassword(@NotNull String pass) {
      return DefaultImpls.validatePassword(this, pass);
  }

    @NotNull
    default Pair<Boolean, Integer> validatePhone(@NotNull String phone) {
        return DefaultImpls.validatePhone(this, phone);
    }

    @NotNull
    default Pair<Boolean, Integer> validatePasswordAgain(@NotNull String pass, @NotNull String passAgain) {
        return DefaultImpls.validatePasswordAgain(this, pass, passAgain);
    }

  @NotNull
  default Pair<Boolean, Integer> validateName(@NotNull String name) {
      return DefaultImpls.validateName(this, name);
  }

    @NotNull
    default Pair<Boolean, Integer> validateSurname(@NotNull String surname) {
        return DefaultImpls.validateSurname(this, surname);
    }

    @NotNull
    default Pair<Boolean, Integer> validateTaxNumber(@NotNull String taxNumber) {
        return DefaultImpls.validateTaxNumber(this, taxNumber);
    }

    @NotNull
    default Pair<Boolean, Integer> validateTaxOffice(@NotNull String taxOffice) {
        return DefaultImpls.validateTaxOffice(this, taxOffice);
    }

  @NotNull
  default Pair<Boolean, Integer> validateCitizenId(@NotNull String citizenId) {
      return DefaultImpls.validateCitizenId(this, citizenId);
  }

    @NotNull
    default Pair<Boolean, Integer> validateCompanyName(@NotNull String companyName) {
        return DefaultImpls.validateCompanyName(this, companyName);
    }

    @NotNull
    default Pair<Boolean, Integer> validateSearchKey(@NotNull String searchKey) {
        return DefaultImpls.validateSearchKey(this, searchKey);
    }

    @NotNull
    default Pair<Boolean, Integer> validateOrderNumber(@NotNull String orderNumber) {
        return DefaultImpls.validateOrderNumber(this, orderNumber);
    }

    @NotNull
    default Pair<Boolean, Integer> validateBirthday(@NotNull String birthday) {
        return DefaultImpls.validateBirthday(this, birthday);
    }

    @NotNull
    default Pair<Boolean, Integer> validateOtp(@NotNull String otp) {
        return DefaultImpls.validateOtp(this, otp);
    }

  @NotNull
  default Pair<Boolean, Integer> validateAddressTitle(@NotNull String title) {
      return DefaultImpls.validateAddressTitle(this, title);
  }

    @NotNull
    default Pair<Boolean, Integer> validateAddressDetail(@NotNull String detail) {
        return DefaultImpls.validateAddressDetail(this, detail);
    }

    @NotNull
    default Pair<Boolean, Integer> validateAddressNameSurname(@NotNull String name) {
        return DefaultImpls.validateAddressNameSurname(this, name);
    }

    /**
     * Holds the actual checks. Each takes the Validations instance its default method was called
     * on, but none reads it, so results depend only on the strings.
     */
    @SourceDebugExtension("SMAP\nValidations.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Validations.kt\ncom/selradex/isg/util/Validations$DefaultImpls\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,113:1\n1726#2,3:114\n1726#2,3:117\n*S KotlinDebug\n*F\n+ 1 Validations.kt\ncom/selradex/isg/util/Validations$DefaultImpls\n*L\n57#1:114,3\n102#1:117,3\n*E\n")
    final class DefaultImpls {

        @NotNull
        public static Pair<Boolean, Integer> validateEmail(@NotNull Validations validations, @NotNull String email) {
            // checkNotNullParameter throws NullPointerException, with the given name in its
            // message, when the argument is null, so a null input throws instead of returning
            // false.
            Intrinsics.checkNotNullParameter(email, "email");
            // isBlank is tested first, so an empty or whitespace-only string gives false without
            // running the pattern. matches() requires the whole string to be an address, not just
            // to contain one.
            return new Pair<Boolean, Integer>(Boolean.valueOf(!StringsKt.isBlank(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()), R.string.validation_email);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateCardNumber(@NotNull Validations validations, @NotNull String number) {
            Intrinsics.checkNotNullParameter(number, "number");
            // Only length counts. For example, a 14-character string fails and 15 or 16 characters
            // pass, whether or not they are digits.
            return new Pair<Boolean, Integer>(number.length() >= 15, R.string.validation_credit_card_number);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateCardYear(@NotNull Validations validations, @NotNull String expireYear) {
            // The second argument is the name reported in the exception, here "year" rather than
            // the parameter's own name. The month and card holder checks do the same.
            Intrinsics.checkNotNullParameter(expireYear, "year");
            // Any non-empty string passes, including whitespace.
            return new Pair<Boolean, Integer>(expireYear.length() > 0, R.string.validation_credit_card_year);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateCardMonth(@NotNull Validations validations, @NotNull String expireMonth) {
            Intrinsics.checkNotNullParameter(expireMonth, "month");
            return new Pair<Boolean, Integer>(expireMonth.length() > 0, R.string.validation_credit_card_month);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateCardHolderName(@NotNull Validations validations, @NotNull String holderName) {
            Intrinsics.checkNotNullParameter(holderName, "name");
            
            // Without a space there is at most one word, so the name fails before any splitting.
            // For example, "abc" gives false.
            if (!StringsKt.contains(holderName, " ", false)) {
               return new Pair<Boolean, Integer>(Boolean.valueOf(false), R.string.validation_credit_card_name);
            } else {
               // Every space-separated part must be at least two characters long.
               Iterable parts = (Iterable)StringsKt.split(holderName, new String[]{" "}, false, 0);
               // Kotlin's split with limit 0 keeps empty pieces, so a leading space, a trailing
               // space or two spaces in a row yields an empty part that fails the length test. For
               // example, "ab cd" passes, while "a bcd" and "ab  cd" fail.
               boolean allPartsValid;
               // With no parts there is nothing to fail, so this branch gives true.
               if (parts instanceof Collection && ((Collection)parts).isEmpty()) {
                  allPartsValid = true;
               } else {
                  Iterator iterator = parts.iterator();

                  // The loop stops at the first part shorter than two characters; reaching the end
                  // means every part passed.
                  while(true) {
                     if (!iterator.hasNext()) {
                        allPartsValid = true;
                        break;
                     }

                     Object element = iterator.next();
                     String part = (String)element;
                     if (part.length() < 2) {
                        allPartsValid = false;
                        break;
                     }
                  }
               }

               // The same resource id is returned whether the space test or a part-length test
               // failed.
               return new Pair<Boolean, Integer>(allPartsValid, R.string.validation_credit_card_name);
            }
        }

        @NotNull
        public static Pair<Boolean, Integer> validateCvv(@NotNull Validations validations, @NotNull String cvv) {
            Intrinsics.checkNotNullParameter(cvv, "cvv");
            // Three or more characters pass, so four-character codes do too; the characters are
            // not checked to be digits.
            return new Pair<Boolean, Integer>(cvv.length() >= 3, R.string.validation_credit_card_cvv);
        }

        @NotNull
        public static Pair<Boolean, Integer> validatePassword(@NotNull Validations validations, @NotNull String pass) {
            Intrinsics.checkNotNullParameter(pass, "pass");
            // Three lookaheads demand at least one digit, one ASCII uppercase letter and one ASCII
            // lowercase letter anywhere. .{8,} under matches() needs the whole string to be eight
            // or more characters with no line terminator. For example, "Passw0rd" passes, and
            // "password1" fails for lack of an uppercase letter.
            Pattern passwordPattern = Pattern.compile("(?=.*\\d)(?=.*[A-Z])(?=.*[a-z]).{8,}");
            // The pattern is compiled again on every call. These checks assert that the Java calls
            // returned non-null values before they are used.
            Intrinsics.checkNotNullExpressionValue(passwordPattern, "compile(...)");
            Matcher matcher = passwordPattern.matcher(pass);
            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
            return new Pair<Boolean, Integer>(matcher.matches(), R.string.validation_pass);
        }

        @NotNull
        public static Pair<Boolean, Integer> validatePhone(@NotNull Validations validations, @NotNull String phone) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            // Exactly ten characters pass. For example, "5551234567" passes, while "05551234567"
            // fails on length alone.
            return new Pair<Boolean, Integer>(phone.length() == 10, R.string.validation_phone);
        }

        @NotNull
        public static Pair<Boolean, Integer> validatePasswordAgain(@NotNull Validations validations, @NotNull String pass, @NotNull String passAgain) {
            Intrinsics.checkNotNullParameter(pass, "pass");
            Intrinsics.checkNotNullParameter(passAgain, "passAgain");
            // areEqual is a null-safe equals, so the match is exact and case-sensitive: "Abc" and
            // "abc" differ.
            return new Pair<Boolean, Integer>(Intrinsics.areEqual(pass, passAgain), R.string.validation_pass_again);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateName(@NotNull Validations validations, @NotNull String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            // Names need three or more characters, while surnames below need only two.
            return new Pair<Boolean, Integer>(name.length() >= 3, R.string.validation_name);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateSurname(@NotNull Validations validations, @NotNull String surname) {
            Intrinsics.checkNotNullParameter(surname, "surname");
            return new Pair<Boolean, Integer>(surname.length() >= 2, R.string.validation_surname);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateTaxNumber(@NotNull Validations validations, @NotNull String taxNumber) {
            Intrinsics.checkNotNullParameter(taxNumber, "taxNumber");
            // This needs exactly ten characters, like the phone check, whereas the citizen id
            // below needs eleven.
            return new Pair<Boolean, Integer>(taxNumber.length() == 10, R.string.validation_tax_number);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateTaxOffice(@NotNull Validations validations, @NotNull String taxOffice) {
            Intrinsics.checkNotNullParameter(taxOffice, "taxOffice");
            return new Pair<Boolean, Integer>(taxOffice.length() >= 3, R.string.validation_tax_office);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateCitizenId(@NotNull Validations validations, @NotNull String citizenId) {
            Intrinsics.checkNotNullParameter(citizenId, "citizenId");
            return new Pair<Boolean, Integer>(citizenId.length() == 11, R.string.validation_tc_number);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateCompanyName(@NotNull Validations validations, @NotNull String companyName) {
            Intrinsics.checkNotNullParameter(companyName, "companyName");
            // Any non-empty string passes.
            return new Pair<Boolean, Integer>(companyName.length() > 0, R.string.validation_company_name);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateSearchKey(@NotNull Validations validations, @NotNull String searchKey) {
            Intrinsics.checkNotNullParameter(searchKey, "searchKey");
            // Three or more characters pass. The second value is -1 instead of a string resource,
            // so this check carries no message id to show.
            return new Pair<Boolean, Integer>(searchKey.length() > 2, -1);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateOrderNumber(@NotNull Validations validations, @NotNull String orderNumber) {
            Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
            // Eight or more characters pass, whatever they are.
            return new Pair<Boolean, Integer>(orderNumber.length() >= 8, R.string.validation_order_number);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateBirthday(@NotNull Validations validations, @NotNull String birthday) {
            Intrinsics.checkNotNullParameter(birthday, "birthday");
            // Only emptiness is tested; the text is not parsed as a date.
            return new Pair<Boolean, Integer>(birthday.length() > 0, R.string.validation_birthday);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateOtp(@NotNull Validations validations, @NotNull String otp) {
            Intrinsics.checkNotNullParameter(otp, "otp");
            // Any non-empty code passes, and neither its length nor its digits are checked.
            return new Pair<Boolean, Integer>(otp.length() > 0, R.string.validation_otp);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateAddressTitle(@NotNull Validations validations, @NotNull String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            // Titles need two or more characters, while the detail below needs three.
            return new Pair<Boolean, Integer>(title.length() >= 2, R.string.validation_address_title);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateAddressDetail(@NotNull Validations validations, @NotNull String detail) {
            Intrinsics.checkNotNullParameter(detail, "detail");
            return new Pair<Boolean, Integer>(detail.length() >= 3, R.string.validation_address_detail);
        }

        @NotNull
        public static Pair<Boolean, Integer> validateAddressNameSurname(@NotNull Validations validations, @NotNull String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            
            // The rule matches validateCardHolderName and differs only in the resource id
            // returned: a space is required and every space-separated part needs at least two
            // characters. For example, "ab cd" passes and "ab c" fails.
            if (!StringsKt.contains(name, " ", false)) {
               return new Pair<Boolean, Integer>(Boolean.valueOf(false), R.string.validation_address_name_surname);
            } else {
               // Every space-separated part must be at least two characters long.
               Iterable parts = (Iterable)StringsKt.split(name, new String[]{" "}, false, 0);
               boolean allPartsValid;
               if (parts instanceof Collection && ((Collection)parts).isEmpty()) {
                  allPartsValid = true;
               } else {
                  Iterator iterator = parts.iterator();

                  while(true) {
                     if (!iterator.hasNext()) {
                        allPartsValid = true;
                        break;
                     }

                     Object element = iterator.next();
                     String part = (String)element;
                     if (part.length() < 2) {
                        allPartsValid = false;
                        break;
                     }
                  }
               }

               return new Pair<Boolean, Integer>(allPartsValid, R.string.validation_address_name_surname);
            }
        }
    }
}
